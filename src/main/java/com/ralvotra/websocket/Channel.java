/*
 * Named group of Jetty WebSocket connections; subclasses keep the sockets and deliver text, byte
 * slices and close codes, while the base only holds the name set at construction.
 */
package com.ralvotra.websocket;

import org.eclipse.jetty.websocket.WebSocket;

public abstract class Channel {
	
	private String name;

	public Channel(String name) {
		this.name = name;
	}
	
	public abstract void addSocket(WebSocket.Connection socket);

	public abstract void removeSocket(WebSocket.Connection socket);

	public abstract void send(String message);

	public abstract void send(byte[] data, int offset, int length);

	public abstract void close(int closeCode, String message);
	
	public String getName() {
		return name;
	}
	
}
