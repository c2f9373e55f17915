package app.camera;

/** A task's handle on the camera it acts on. */
public final class CameraRef {
    public final Object camera;

    public CameraRef(Object camera) {
        this.camera = camera;
    }
}
