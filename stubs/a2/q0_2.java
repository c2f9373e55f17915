// Stands in for the media library's platform utilities: the device name it reads once.
package a2;

import android.os.Build;

public final class q0_2 {
    public static final String a = Build.DEVICE;
}
