package app.channel;

/** Sends messages over a channel. */
public class Messenger {
}
