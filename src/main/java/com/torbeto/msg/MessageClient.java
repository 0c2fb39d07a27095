/*
 * Sends one Message over TCP as a UTF-8 XML frame with a two-byte length prefix, and returns the
 * server's 4-byte little-endian integer reply.
 */
package com.torbeto.msg;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteOrder;

public class MessageClient {
	public static int sendMessage(String address, int port, Message msg) throws IOException {
		int result = 0;
		Socket socket = new Socket();
		try {
			socket.connect(new InetSocketAddress(address, port));
			OutputStream out = socket.getOutputStream();
			InputStream in = socket.getInputStream();

			byte[] data = BitConvert.toByte(msg.toXml(), "UTF-8");
			int dataLength = data.length;// 数据包大小

			byte[] dl = BitConvert.toByte(dataLength, ByteOrder.LITTLE_ENDIAN);// 注意是小端字节序

			// 只取低两个字节作为长度头
			byte[] sdl = new byte[2];
			// Little-endian puts the low-order bytes first, so indices 0 and 1 hold the low 16
			// bits of the length. For example, 300 gives {0x2C, 0x01}.
			System.arraycopy(dl, 0, sdl, 0, 2);

			out.write(sdl);
			out.write(data);
			out.flush();

			byte[] receiveRes = new byte[4];
			// readFully blocks until all four bytes arrive, and throws EOFException if the stream
			// ends first.
			new DataInputStream(in).readFully(receiveRes);

			result = BitConvert.toInteger(receiveRes, ByteOrder.LITTLE_ENDIAN);// 接收服务器返回的结果
			out.close();
			in.close();
			socket.close();

			return result;
		} finally {
			// Closes the socket on every path, including when connect, write or read throws.
			socket.close();
		}
	}
}
