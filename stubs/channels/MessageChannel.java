// Stands in for Flutter's message channel: messaging.MessageChannel under another name.
package channels;

import messaging.Codec;
import messaging.Messenger;

public final class MessageChannel extends messaging.MessageChannel {
    public MessageChannel(Messenger messenger, String name, Codec codec, int kind) {
        super(messenger, name, codec, kind);
    }
}
