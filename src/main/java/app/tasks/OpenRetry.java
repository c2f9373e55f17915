package app.tasks;

/** A scheduled attempt to reopen the camera. */
public final class OpenRetry {
    public final CameraController camera;

    public OpenRetry(CameraController camera) {
        this.camera = camera;
    }
}
