package app.channel;

/** The host side of the message channels that the app's handlers are built on. */
public final class MessageHost {
}
