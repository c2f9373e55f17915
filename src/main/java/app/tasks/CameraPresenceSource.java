package app.tasks;

import events.PresenceObserver;

import java.util.List;

/** Lists the cameras through its lister and publishes the list, or the failure, to its observer. */
public final class CameraPresenceSource {
    public final Object lister;
    public Object observer;
    public List cameras;
    public Throwable error;

    public CameraPresenceSource(Object lister) {
        this.lister = lister;
    }

    public void publish(List cameras, Throwable error) {
        this.cameras = cameras;
        this.error = error;
        if (observer != null) {
            ((PresenceObserver) observer).onUpdate(cameras, error);
        }
    }
}
