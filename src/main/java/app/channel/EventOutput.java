package app.channel;

/** Where an event stream's events go while a listener is set. */
public final class EventOutput {
}
