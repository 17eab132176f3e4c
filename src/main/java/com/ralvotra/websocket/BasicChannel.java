/*
 * Keeps the open Jetty WebSocket connections of one named channel and sends each text message,
 * byte message or close to every one of them.
 */
package com.ralvotra.websocket;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.jetty.websocket.WebSocket.Connection;

public class BasicChannel extends Channel {

	/**
	 * This is a copy-on-write list, so each loop below walks a snapshot and sockets added or
	 * removed during a broadcast do not break it.
	 */
	private final List<Connection> sockets = new CopyOnWriteArrayList<Connection>();

	public BasicChannel(String name) {
		super(name);
	}

	public void addSocket(Connection socket) {
		sockets.add(socket);
	}

	public void removeSocket(Connection socket) {
		sockets.remove(socket);
	}

	public void send(String message) {
		for (Connection socket : sockets) {
			try {
				socket.sendMessage(message);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void send(byte[] data, int offset, int length) {
		for (Connection socket : sockets) {
			try {
				socket.sendMessage(data, offset, length);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void close(int closeCode, String message) {
		for (Connection socket : sockets) {
			socket.close(closeCode, message);
		}
	}

}
