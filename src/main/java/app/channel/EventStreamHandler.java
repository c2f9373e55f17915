package app.channel;

/** Handles an event stream: a listener's output is set, and dropped on cancel. */
public interface EventStreamHandler {
    void setOutputListener(EventOutput output);

    void onCancel();
}
