package app.tasks;

/** The camera's state, as its open and refresh tasks drive it. */
public final class CameraController {
    public volatile CameraState state;
    /** Whether the camera device can be had now; when it can't, an open waits in PENDING_OPEN. */
    public volatile boolean available = true;
    /** Counts the rebuilds of the capture session's configuration. */
    public int sessionVersion;

    /** Opens the camera when it is available, else leaves it waiting in PENDING_OPEN. */
    public void tryOpen(boolean fromScheduledReopen) {
        state = available ? CameraState.OPENED : CameraState.PENDING_OPEN;
    }

    /** Rebuilds the capture session's configuration. */
    public void refreshSession() {
        sessionVersion++;
    }
}
