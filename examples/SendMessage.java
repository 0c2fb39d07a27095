import com.torbeto.msg.Message;
import com.torbeto.msg.MessageClient;

/**
 * Sends one message: java -cp target/classes examples/SendMessage.java HOST PORT USERTAG FROM TITLE CONTENTS URL
 * A field not given stays unset.
 */
public class SendMessage {
	public static void main(String[] args) throws Exception {
		Message msg = new Message();
		msg.setUserTag(args.length > 2 ? args[2] : null);
		msg.setFrom(args.length > 3 ? args[3] : null);
		msg.setTitle(args.length > 4 ? args[4] : null);
		msg.setMessageContents(args.length > 5 ? args[5] : null);
		msg.setUrl(args.length > 6 ? args[6] : null);
		System.out.println(MessageClient.sendMessage(args[0], Integer.parseInt(args[1]), msg));
	}
}
