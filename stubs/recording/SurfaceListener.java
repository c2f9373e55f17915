// Stands in for the camera library's listener of a surface that was provided.
package recording;

import android.view.Surface;

public interface SurfaceListener {
    void onSurface(Surface surface);
}
