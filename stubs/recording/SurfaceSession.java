// Stands in for the camera library's surface session: the listener its surface goes to.
package recording;

public final class SurfaceSession {
    public final Object listener;

    public SurfaceSession(Object listener) {
        this.listener = listener;
    }
}
