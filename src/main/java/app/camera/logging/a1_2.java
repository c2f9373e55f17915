package app.camera.logging;

/** Receives the outcome of a call: its value on success (error null), or the error it failed with. */
public interface a1_2 {
    void a(Object value, Throwable error);
}
