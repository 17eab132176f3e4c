/*
 * Keeps a name-keyed registry of channels, creating each on first request, offering copies and
 * lookups, and on shutdown closing every channel before emptying the registry.
 */
package com.ralvotra.websocket;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SocketConnections implements ChannelProvider {

    public static final int SHUTDOWN = 10;
    
    private final Map<String,Channel> channels;
    
    public SocketConnections() {
        channels = Collections.synchronizedMap(new HashMap());
    }
    
    /**
     * Synchronized so two callers asking for the same new name share one Channel; unknown names
     * are created on demand.
     */
    public synchronized Channel getChannel(String name) {
        if (!channels.containsKey(name))
            channels.put(name, new BasicChannel(name));
        
        return channels.get(name);
    }
    
    public List<Channel> loadChannels() {
        // A copy, so callers can change the list without touching the registry.
        return new ArrayList<Channel>(channels.values());
    }
    
    /**
     * Unlike getChannel, returns null for an unknown name instead of creating one.
     */
    public Channel findChannel(String name) {
        return channels.get(name);
    }
    
    public synchronized void shutdown() {
        for (Channel s : channels.values()) {
            s.close(SHUTDOWN, "server shutdown");
        }
        // Cleared after closing, so a later getChannel builds a fresh channel.
        channels.clear();
    }
}
