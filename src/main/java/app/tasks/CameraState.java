package app.tasks;

/** The states of a CameraController that its tasks act on. */
public enum CameraState {
    PENDING_OPEN,
    OPENING_WITH_ERROR,
    OPENED
}
