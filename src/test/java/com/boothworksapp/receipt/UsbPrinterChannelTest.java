/*
 * Tests the printer channel's USB methods against Robolectric's USB manager. The tests add devices
 * built by device() to that manager, with or without permission. A permission request the manager
 * has not granted stays unanswered until answer() delivers the USB service's broadcast, and the
 * activity then replies to the held Reply. Device ids come from the shadow unless
 * ShadowUsbDeviceIds is installed, which turns each device path into an id.
 */
package com.boothworksapp.receipt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbManager;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowUsbManager;

/** Listing USB devices, asking for their permission and printing to them. */
@RunWith(RobolectricTestRunner.class)
public class UsbPrinterChannelTest {
    private static final String PERMISSION_ACTION = "com.boothworksapp.receipt.USB_PERMISSION";
    private MainActivity activity;
    private ShadowUsbManager usb;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        usb = shadowOf((UsbManager) activity.getSystemService("usb"));
    }

    // Robolectric gives every device the id 0.
    /** A device whose interface has a bulk IN endpoint before its bulk OUT one (address 0x02). */
    private static UsbDevice device(String path, int vendorId, int productId, String productName, boolean withOut) {
        UsbInterface usbInterface = new UsbInterface(0, 0, "printer", 7, 1, 2);
        UsbEndpoint bulkIn = new UsbEndpoint(0x81, 2, 64, 0);
        // In USB, endpoint type 2 is bulk and 3 is interrupt. The interrupt OUT endpoint comes
        // before the bulk OUT one, so a printer must be found by type and not by taking the first
        // OUT address.
        UsbEndpoint interruptOut = new UsbEndpoint(0x01, 3, 64, 0);
        UsbEndpoint bulkOut = new UsbEndpoint(0x02, 2, 64, 0);
        // When withOut is false, the device has no bulk OUT endpoint, which a print refuses with
        // usb_endpoint_not_found.
        usbInterface.setEndpoints(withOut ? new Parcelable[]{bulkIn, interruptOut, bulkOut} : new Parcelable[]{bulkIn, interruptOut});
        UsbConfiguration configuration = new UsbConfiguration(1, "config", 0, 50);
        configuration.setInterfaces(new Parcelable[]{usbInterface});
        return new UsbDevice.Builder(path, vendorId, productId, 7, 1, 2, "maker", productName, "1.0",
                new UsbConfiguration[]{configuration}, "serial", false, false, false, false, false).build(new IUsbSerialReader.Default());
    }

    private Reply call(String method, Object... arguments) {
        return Reply.call(activity, MainActivity.PRINTER_CHANNEL, method, arguments);
    }

    @Test
    public void listsEveryDeviceSortedWithALabelForUnnamedOnes() {
        // The named device has the later path but comes first, so the list order follows the
        // labels, not the paths.
        usb.addOrUpdateUsbDevice(device("/dev/bus/usb/001/007", 0x0416, 0x5011, "Receipt 80", true), false);
        usb.addOrUpdateUsbDevice(device("/dev/bus/usb/001/003", 1208, 3619, null, true), false);
        List<Map> printers = (List<Map>) call("listUsbPrinters").value;
        assertEquals(2, printers.size());
        assertEquals("Receipt 80", printers.get(0).get("name"));
        // An unnamed device is labelled with its decimal vendor and product ids.
        assertEquals("USB 1208:3619", printers.get(1).get("name"));
        assertEquals(0, printers.get(1).get("deviceId"));
        assertEquals(1208, printers.get(1).get("vendorId"));
        assertEquals(3619, printers.get(1).get("productId"));
    }

    /** Gives a device the id that Android's USB host gives it, bus * 1000 + device number. */
    @Implements(UsbDevice.class)
    public static class ShadowUsbDeviceIds {
        @Implementation
        protected static int native_get_device_id(String name) {
            // For a path ending 001/002, the leading slash gives an empty first part, so parts[4]
            // is 001 and parts[5] is 002, giving 1 * 1000 + 2 = 1002.
            String[] parts = name.split("/");
            return Integer.parseInt(parts[4]) * 1000 + Integer.parseInt(parts[5]);
        }
    }

    /** The USB service answers by sending the request's own PendingIntent with the device and the answer filled in. */
    private void answer(UsbDevice device, boolean permission) throws Exception {
        // FLAG_NO_CREATE returns the PendingIntent the activity already made for its request
        // instead of making a new one, and FLAG_MUTABLE lets send fill in the extras.
        PendingIntent request = PendingIntent.getBroadcast(activity, 0, new Intent(PERMISSION_ACTION).setPackage(activity.getPackageName()),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE);
        request.send(activity, 0, new Intent().putExtra("device", device).putExtra("permission", permission));
        // Runs the broadcast on the main looper so the activity's receiver answers the held Reply.
        ShadowLooper.idleMainLooper();
    }

    @Test
    @Config(shadows = ShadowUsbDeviceIds.class)
    public void permissionIsAnsweredAtOnceOrByTheUsbService() throws Exception {
        UsbDevice printer = device("/dev/bus/usb/001/002", 1, 2, "P", true);
        // A missing deviceId is invalid, and an id that matches no device is not found.
        assertEquals("invalid_device", call("requestUsbPrinterPermission").code);
        assertEquals("usb_device_not_found", call("requestUsbPrinterPermission", "deviceId", 3).code);
        usb.addOrUpdateUsbDevice(printer, true);
        // With permission already held, the call answers true at once.
        assertEquals(true, call("requestUsbPrinterPermission", "deviceId", 1002).value);

        usb.addOrUpdateUsbDevice(printer, false);
        // Without permission the reply is held, and a second request while it waits is refused as
        // pending.
        Reply granted = call("requestUsbPrinterPermission", "deviceId", 1002);
        assertEquals(0, granted.replies);
        assertEquals("usb_permission_pending", call("requestUsbPrinterPermission", "deviceId", 1002).code);
        answer(printer, true);
        assertEquals(true, granted.value);
        // Answering clears the held result, so later requests start fresh.
        assertNull(activity.pendingUsbPermissionResult);

        Reply otherDevice = call("requestUsbPrinterPermission", "deviceId", 1002);
        answer(device("/dev/bus/usb/001/003", 1, 2, "Q", true), true);
        // An answer about a different device resolves the held request as false.
        assertEquals(false, otherDevice.value);
        Reply refused = call("requestUsbPrinterPermission", "deviceId", 1002);
        answer(printer, false);
        assertEquals(false, refused.value);
        // A refusal is answered exactly once, as false.
        assertEquals(1, refused.replies);
    }

    @Test
    public void printsInChunksToTheFirstBulkOutEndpoint() {
        UsbDevice printer = device("/dev/bus/usb/002/004", 1, 2, "P", true);
        usb.addOrUpdateUsbDevice(printer, true);
        // Five bytes in chunks of 2 make 3 transfers, and values above 255 are not refused.
        Reply reply = call("printUsbEscPos", "deviceId", 0, "bytes", Arrays.asList(27, 64, 255, 256, 10), "chunkSizeBytes", 2);
        assertEquals(Map.of("bytesWritten", 5, "chunksWritten", 3), reply.value);
    }

    @Test
    public void printRefusesBadArgumentsAndUnusableDevices() {
        List<Integer> bytes = Arrays.asList(1, 2);
        // Arguments are checked before the device is looked up: a missing id, empty bytes and a
        // chunk size of 16385 are refused even though no device exists.
        assertEquals("invalid_device", call("printUsbEscPos", "bytes", bytes).code);
        assertEquals("invalid_payload", call("printUsbEscPos", "deviceId", 0, "bytes", List.of()).code);
        assertEquals("invalid_chunk_size", call("printUsbEscPos", "deviceId", 0, "bytes", bytes, "chunkSizeBytes", 16385).code);
        // After the arguments pass, the device must exist, then have permission, then have a bulk
        // OUT endpoint, and each failing step has its own code.
        assertEquals("usb_device_not_found", call("printUsbEscPos", "deviceId", 0, "bytes", bytes).code);
        usb.addOrUpdateUsbDevice(device("/dev/bus/usb/002/004", 1, 2, "P", false), false);
        assertEquals("missing_permission", call("printUsbEscPos", "deviceId", 0, "bytes", bytes).code);
        // Re-adding the same device with permission but without a bulk OUT endpoint reaches the
        // endpoint check.
        usb.addOrUpdateUsbDevice(device("/dev/bus/usb/002/004", 1, 2, "P", false), true);
        assertEquals("usb_endpoint_not_found", call("printUsbEscPos", "deviceId", 0, "bytes", bytes).code);
    }
}
