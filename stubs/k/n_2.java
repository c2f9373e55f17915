// Stands in for the camera library's auto-exposure mode check.
package k;

import android.hardware.camera2.CameraCharacteristics;

public final class n_2 {
    /** The given mode when the camera offers it, else "on" (1) when offered, else "off" (0). */
    public static int w(l.k_2 characteristics, int mode) {
        int[] modes = (int[]) characteristics.a(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES);
        if (modes == null) {
            return 0;
        }
        boolean on = false;
        for (int offered : modes) {
            if (offered == mode) {
                return mode;
            }
            on |= offered == 1;
        }
        return on ? 1 : 0;
    }
}
