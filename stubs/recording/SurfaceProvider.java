// Stands in for the camera library's surface provider: refreshing replaces its current request.
package recording;

import core.Handle;

public final class SurfaceProvider {
    public Handle request = new Handle();

    public void refresh() {
        request = new Handle();
    }
}
