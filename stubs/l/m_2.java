// Stands in for the camera library's camera device wrapper (API 28+): the device and its extra parameters.
package l;

import android.hardware.camera2.CameraDevice;

public final class m_2 {
    public final CameraDevice a;
    public final Object b;

    public m_2(CameraDevice device, Object params) {
        this.a = device;
        this.b = params;
    }
}
