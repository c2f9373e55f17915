// Stands in for Flutter's message channel: a messenger (first) and channel name (second) that messages are sent on.
package messaging;

public class MessageChannel {
    public Object first;
    public Object second;
    public final Codec codec;

    public MessageChannel(Messenger messenger, String name, Codec codec, int kind) {
        this.first = messenger;
        this.second = name;
        this.codec = codec;
    }

    public void send(Object message, g8.c_2 reply) {
        ((Messenger) first).send((String) second, message, reply);
    }
}
