package app.tasks;

/** An RTSP Session header: the session id and its timeout. */
public final class SessionValue {
    public final String id;
    public final long timeoutMs;

    public SessionValue(String id, long timeoutMs) {
        this.id = id;
        this.timeoutMs = timeoutMs;
    }
}
