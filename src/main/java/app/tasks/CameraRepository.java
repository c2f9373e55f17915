package app.tasks;

import registry.Registry;

/** The cameras known to a camera context: their registry, and the monitor of the ones open. */
public final class CameraRepository {
    public final Registry registry = new Registry();
    public final Monitor monitor = new Monitor();

    public static final class Monitor {
        public int openCameras;

        public void reset() {
            openCameras = 0;
        }
    }
}
