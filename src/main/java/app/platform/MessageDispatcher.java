package app.platform;

import app.channel.MessageHost;

/** Dispatches messages on a message host. */
public final class MessageDispatcher {
    public final MessageHost host;

    public MessageDispatcher(MessageHost host) {
        this.host = host;
    }
}
