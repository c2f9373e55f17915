// Stands in for the camera library's camera identifier: the ids of its physical cameras.
package cam;

import java.util.List;

public final class CameraId {
    public final List ids;
    public final Object extra;

    public CameraId(List ids, Object extra) {
        this.ids = ids;
        this.extra = extra;
    }

    @Override
    public String toString() {
        return ids.toString();
    }
}
