// Stands in for the camera library's dynamic ranges read from the device's profiles (API 33+).
package m;

import android.hardware.camera2.params.DynamicRangeProfiles;

public final class c_2 {
    public final DynamicRangeProfiles a;

    public c_2(DynamicRangeProfiles profiles) {
        this.a = profiles;
    }
}
