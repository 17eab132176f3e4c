/*
 * Checked exception carrying the unregistered channel's name in its message.
 */
package com.ralvotra.websocket;

public class ChannelNotFoundException extends Exception {

	public ChannelNotFoundException(String name) {
		super("Channel "+name+" not registered");
	}

}
