package app.platform;

import app.channel.Messenger;

/** The messenger of an owner, made the first time the owner asks for one. */
public final class LazyMessenger extends Messenger {
    public final Object owner;

    public LazyMessenger(Object owner) {
        this.owner = owner;
    }
}
