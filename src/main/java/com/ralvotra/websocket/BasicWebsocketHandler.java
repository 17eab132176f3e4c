/*
 * Accepts WebSocket upgrades, giving each connection its own WebSocketMessageHandler that shares
 * one SocketConnections instance passed in at construction.
 */
package com.ralvotra.websocket;

import javax.servlet.http.HttpServletRequest;

import org.eclipse.jetty.websocket.WebSocket;
import org.eclipse.jetty.websocket.WebSocketHandler;

public class BasicWebsocketHandler extends WebSocketHandler {

    private SocketConnections sockets;

    public BasicWebsocketHandler(SocketConnections conn) {
        this.sockets = conn;
    }

    /**
     * Jetty calls this once per upgrade request; the request itself is ignored and only the
     * client's protocol string is passed on.
     */
    public WebSocket doWebSocketConnect(HttpServletRequest hreq, String protocol) {
        return new WebSocketMessageHandler(protocol, sockets);
    }
}
