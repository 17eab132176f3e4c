/*
 * Bridges one WebSocket connection to the channel named by its subprotocol: opening joins the
 * channel, closing leaves it, and each text or binary message received is sent on to all members,
 * the sender included.
 */
package com.ralvotra.websocket;

import org.eclipse.jetty.websocket.WebSocket;

public class WebSocketMessageHandler implements WebSocket.OnTextMessage, WebSocket.OnBinaryMessage {

    private Channel channel;
    private Connection connection;

    public WebSocketMessageHandler(String protocol, SocketConnections sockets) {
        this.channel = sockets.getChannel(protocol);
    }

    public void onOpen(Connection connection) {
        // Stored so that onClose removes this same connection.
        this.connection = connection;
        channel.addSocket(connection);
    }

    public void onClose(int closeCode, String message) {
        channel.removeSocket(connection);
    }

    public void onMessage(String data) {
        channel.send(data);
    }

    public void onMessage(byte[] data, int offset, int length) {
        channel.send(data, offset, length);
    }
}
