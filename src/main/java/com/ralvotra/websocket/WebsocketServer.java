/*
 * Runs a Jetty server on port 8060 whose only handler serves WebSockets through one shared
 * SocketConnections, which is shut down when the JVM exits.
 */
package com.ralvotra.websocket;

import org.eclipse.jetty.server.Server;

public class WebsocketServer {


    public static void main(String[] args) throws Exception  {
        
        Server server = new Server(8060);
        
        SocketConnections conn = new SocketConnections();
        Runtime.getRuntime().addShutdownHook(new Thread() {
            public void run() {
                conn.shutdown();
            }
        });
        
        BasicWebsocketHandler wsHandler = new BasicWebsocketHandler(conn);
        server.setHandler(wsHandler);
        server.start();
        // Blocks the main thread until the server stops.
        server.join();
    }
}
