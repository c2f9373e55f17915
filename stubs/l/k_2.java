// Stands in for the camera library's camera characteristics wrapper.
package l;

import android.hardware.camera2.CameraCharacteristics;

public final class k_2 {
    public final CameraCharacteristics a;

    public k_2(CameraCharacteristics characteristics) {
        this.a = characteristics;
    }

    public Object a(CameraCharacteristics.Key key) {
        return this.a.get(key);
    }
}
