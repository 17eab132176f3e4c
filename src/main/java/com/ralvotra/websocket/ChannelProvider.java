/*
 * Source of channels that loads the full list and looks one up by name.
 */
package com.ralvotra.websocket;

import java.util.List;

public interface ChannelProvider {

	List<Channel> loadChannels();
	
	Channel findChannel(String name);
	
}
