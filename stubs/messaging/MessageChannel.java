// Stands in for Flutter's basic message channel: send hands the message and its reply to the messenger under the channel's name.
package messaging;

import codecs.Codec;

public final class MessageChannel {
    public final Messenger messenger;
    public final String name;
    public final Codec codec;

    public MessageChannel(Messenger messenger, String name, Codec codec, int flags) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void send(Object message, g8.c_2 reply) {
        messenger.send(name, message, reply);
    }
}
