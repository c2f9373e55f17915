/*
 * Broadcast receiver whose behaviour is fixed by the constructor used to build it. Mode 0 waits
 * for the USB permission reply for one device id and answers the activity's pending result with
 * true or false, then unregisters itself. Mode 1 inspects package broadcasts and reacts only when
 * the package named in the intent data is com.google.android.gms.
 */
package app.print;

import compat.IntentHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.net.Uri;
import android.os.Build;

import com.boothworksapp.receipt.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import results.MethodResult;

import service.ServiceHolder;

public final class UsbPermissionReceiver extends BroadcastReceiver {
   /**
    * Set only by the mode 0 constructor; it stays null in mode 1.
    */
   public Context activity;
   public final Object target;
   public final int mode;

   public UsbPermissionReceiver(MainActivity activity, Integer deviceId) {
      super();
      this.mode = 0;
      this.activity = activity;
      this.target = deviceId;
   }

   @Override
   public final void onReceive(Context context, Intent data) {
      switch (this.mode) {
         case 0:
            MainActivity activity = (MainActivity)this.activity;
            // Broadcasts with any other action are ignored, and the receiver stays registered for
            // them.
            if (Intrinsics.areEqual(data.getAction(), "com.boothworksapp.receipt.USB_PERMISSION")) {
               activity.unregisterReceiver(this);
               // The pending result is taken and cleared together, so each request is answered at
               // most once.
               MethodResult callback = activity.pendingUsbPermissionResult;
               activity.pendingUsbPermissionResult = null;
               UsbDevice device;
               // From API 33 the device is read through the typed-extra helper. Older versions use
               // the "device" and "permission" keys that UsbManager defines for this broadcast.
               if (Build.VERSION.SDK_INT >= 33) {
                  device = (UsbDevice)IntentHelper.getDeviceExtra(data);
               } else {
                  device = (UsbDevice)data.getParcelableExtra("device");
               }

               boolean granted = false;
               // A reply for a different device id, or one without the permission extra, counts as
               // denied.
               if (device != null && device.getDeviceId() == (Integer)this.target && data.getBooleanExtra("permission", false)) {
                  granted = true;
               }

               if (callback != null) {
                  callback.success(granted);
               }
            }
            return;
         default:
            Uri dataUri = data.getData();
            // For package broadcasts the scheme-specific part of "package:<name>" is the package
            // name.
            String pkg = (dataUri == null) ? null : dataUri.getSchemeSpecificPart();
            if ("com.google.android.gms".equals(pkg)) {
               Object manager = ((ServiceHolder)this.target).manager;
               // Always fails here with a NullPointerException.
               throw null;
            }
      }
   }

   public UsbPermissionReceiver(ServiceHolder holder) {
      super();
      this.mode = 1;
      this.target = holder;
   }
}
