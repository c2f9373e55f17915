// Stands in for the camera library's observer of the cameras present.
package events;

import java.util.List;

public interface PresenceObserver {
    void onUpdate(List cameras, Throwable error);
}
