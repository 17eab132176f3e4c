/*
 * Starts an embedded Jetty server with BasicWebsocketHandler and connects clients to two channels
 * through their subprotocols. It then checks that messages reach every member of the sender's
 * channel, that channels can be looked up, and that shutdown closes the remaining clients.
 */
package com.ralvotra.websocket;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;

import java.net.URI;
import java.util.concurrent.LinkedBlockingQueue;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.websocket.*;
import org.junit.Test;

public class WebsocketServerTest {

    private WebSocketClientFactory factory = new WebSocketClientFactory();
    private int port;

    /**
     * Each client is itself a queue of what it receives: text, bytes turned into a string, or
     * "closed". The test polls that queue with a timeout.
     */
    class Client extends LinkedBlockingQueue<String> implements WebSocket.OnTextMessage, WebSocket.OnBinaryMessage {
        Connection connection;

        Client(String channel) throws Exception {
            WebSocketClient client = factory.newWebSocketClient();
            client.setProtocol(channel);
            // This reads the port field, so the port must be set before any Client is built.
            connection = client.open(new URI("ws://localhost:" + port), this, 5, SECONDS);
        }

        public void onOpen(Connection connection) {
        }

        public void onClose(int closeCode, String message) {
            add("closed");
        }

        public void onMessage(String data) {
            add(data);
        }

        public void onMessage(byte[] data, int offset, int length) {
            add(new String(data, offset, length));
        }
    }

    @Test
    public void channelsCarryMessages() throws Exception {
        Server server = new Server(0);
        SocketConnections conn = new SocketConnections();
        server.setHandler(new BasicWebsocketHandler(conn));
        server.start();
        factory.start();
        // Port 0 lets the system choose a free port, so the actual port is read back here.
        port = server.getConnectors()[0].getLocalPort();
        Client a1 = new Client("alpha"), a2 = new Client("alpha"), b = new Client("beta");

        a1.connection.sendMessage("text");
        a1.connection.sendMessage("bytes".getBytes(), 0, 5);
        // a1 gets its own messages too, because the channel sends to every member, including the
        // sender.
        for (Client c : new Client[] {a1, a2}) {
            assertEquals("text", c.poll(5, SECONDS));
            assertEquals("bytes", c.poll(5, SECONDS));
        }
        assertEquals(2, conn.loadChannels().size());
        assertEquals("beta", conn.findChannel("beta").getName());
        assertNull(conn.findChannel("gamma"));

        a1.connection.close();
        assertEquals("closed", a1.poll(5, SECONDS));
        // a2 still receives after a1 has left.
        a2.connection.sendMessage("text");
        assertEquals("text", a2.poll(5, SECONDS));

        // Shutdown closes both remaining clients, one in each channel.
        conn.shutdown();
        assertEquals("closed", a2.poll(5, SECONDS));
        assertEquals("closed", b.poll(5, SECONDS));
        server.stop();
    }
}
