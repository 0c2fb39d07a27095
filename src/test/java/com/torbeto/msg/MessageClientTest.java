/*
 * Runs MessageClient.sendMessage against a one-connection loopback server on a background thread,
 * checking the bytes it sends and the int it returns, and that a closed port makes the send throw
 * IOException.
 */
package com.torbeto.msg;

import static org.junit.Assert.*;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;

import org.junit.Test;

public class MessageClientTest {
	@Test
	public void sendsLengthAndBodyAndReturnsAnswer() throws Exception {
		Message msg = new Message();
		msg.setMessageContents("你好");
		// The server should read exactly the message's XML in UTF-8 after the length prefix.
		byte[] expected = msg.toXml().getBytes(StandardCharsets.UTF_8);
		// Port 0 lets the system choose a free port.
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			CompletableFuture<byte[]> received = CompletableFuture.supplyAsync(() -> {
				try (Socket s = server.accept()) {
					// The timeout stops the server thread from blocking forever if the client
					// sends too few bytes.
					s.setSoTimeout(5000);
					DataInputStream in = new DataInputStream(s.getInputStream());
					// The length is two bytes, low byte first, then the high byte shifted left by
					// 8.
					int length = in.readUnsignedByte() | in.readUnsignedByte() << 8;
					byte[] body = new byte[length];
					in.readFully(body);
					// The answer comes in two parts, as a slow server may send it.
					s.getOutputStream().write(0x2C);
					Thread.sleep(200);
					s.getOutputStream().write(new byte[] { 0x01, 0, 0 });
					return body;
				} catch (IOException | InterruptedException e) {
					throw new RuntimeException(e);
				}
			});
			String host = server.getInetAddress().getHostAddress();
			// The answer bytes 0x2C,0x01,0,0 read little-endian give 0x012C = 300, so the client
			// has to collect both parts.
			assertEquals(300, MessageClient.sendMessage(host, server.getLocalPort(), msg));
			assertArrayEquals(expected, received.get());
		}
	}

	@Test(expected = IOException.class)
	public void nothingListeningThrows() throws Exception {
		int port;
		// The server closes before the send, so nothing listens on that port and the connection
		// fails.
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			port = server.getLocalPort();
		}
		MessageClient.sendMessage(InetAddress.getLoopbackAddress().getHostAddress(), port, new Message());
	}
}
