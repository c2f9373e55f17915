// Stand-in for the compat helper that reads the USB device extra with the typed lookup (API 33+).
package compat;

import android.content.Intent;
import android.hardware.usb.UsbDevice;

public final class IntentHelper {
    private IntentHelper() {
    }

    public static Object getDeviceExtra(Intent intent) {
        return intent.getParcelableExtra("device", UsbDevice.class);
    }
}
