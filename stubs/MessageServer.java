/*
 * Stand-in for the real message server, which this project does not have. Run with the JDK alone:
 * java stubs/MessageServer.java PORT
 * It listens on the loopback address and, for each connection, reads the 2-byte little-endian
 * length and that many body bytes, prints each child element of Body as "Name: text", answers a
 * 4-byte little-endian int (the body's byte count, or -1 where it is not XML) and closes.
 */
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class MessageServer {
	public static void main(String[] args) throws Exception {
		try (ServerSocket server = new ServerSocket(Integer.parseInt(args[0]), 50, InetAddress.getLoopbackAddress())) {
			System.out.println("Listening on " + server.getLocalSocketAddress());
			while (true) {
				try (Socket socket = server.accept()) {
					DataInputStream in = new DataInputStream(socket.getInputStream());
					int length = in.readUnsignedByte() | in.readUnsignedByte() << 8;
					byte[] body = new byte[length];
					in.readFully(body);
					int result = length;
					try {
						NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder()
								.parse(new ByteArrayInputStream(body)).getElementsByTagName("*");
						for (int i = 0; i < nodes.getLength(); i++) {
							Node node = nodes.item(i);
							if ("Body".equals(node.getParentNode().getNodeName())) {
								System.out.println(node.getNodeName() + ": " + node.getTextContent());
							}
						}
					} catch (Exception e) {
						System.out.println("Not XML: " + e.getMessage());
						result = -1;
					}
					socket.getOutputStream().write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(result).array());
				}
			}
		}
	}
}
