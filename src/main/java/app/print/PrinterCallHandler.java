/*
 * Answers platform method calls with native Android work. The kind chosen at construction picks
 * one of three command sets: USB and Bluetooth printing and printer discovery, device state kept
 * in shared preferences, or video mirror and duration commands. Printer and state commands are
 * routed by a switch on the method name's hashCode, confirmed with equals, and unmatched names end
 * in notImplemented. Input errors answer early with a string code and message before any device is
 * opened. Calls that need a runtime permission store the MethodResult and the deferred task on the
 * activity while the permission request runs.
 */
package app.print;

import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.media.MediaMetadataRetriever;
import android.os.Build;

import calls.MethodCall;

import com.boothworksapp.receipt.MainActivity;

import compat.ReceiverCompat;

import handlers.MethodCallHandler;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import results.MethodResult;

public final class PrinterCallHandler implements MethodCallHandler {
    /**
     * 0 selects the printer commands, 1 the stored-state commands, and any other value the video
     * commands.
     */
    public final int kind;
    public final MainActivity activity;

    public PrinterCallHandler(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void onMethodCall(MethodCall methodCall, MethodResult methodResult) throws IOException, InterruptedException {
        switch (this.kind) {
            case 0: {
                String method = methodCall.method;
                // Each hashCode case re-checks equals because distinct strings can share a hash; a
                // mismatch breaks out to notImplemented.
                switch (method.hashCode()) {
                    case 2081283862: {
                        if (!method.equals("printUsbEscPos")) break;
                        UsbManager usbManager = (UsbManager) this.activity.getSystemService(Context.USB_SERVICE);
                        Integer deviceId = (Integer) methodCall.argument("deviceId");
                        List list = (List) methodCall.argument("bytes");
                        Integer chunkSizeArgument = (Integer) methodCall.argument("chunkSizeBytes");
                        // A missing chunk size defaults to 1024 bytes; an explicit value must pass
                        // the 1 to 16384 range check below.
                        int chunkSize = chunkSizeArgument != null ? chunkSizeArgument : 1024;
                        if (deviceId == null || deviceId < 0) {
                            methodResult.error("invalid_device", "USB printer deviceId is required.", null);
                            return;
                        }
                        if (list == null || list.isEmpty()) {
                            methodResult.error("invalid_payload", "ESC/POS byte payload cannot be empty.", null);
                            return;
                        }
                        if (chunkSize <= 0 || chunkSize > 16384) {
                            methodResult.error("invalid_chunk_size", "chunkSizeBytes must be between 1 and 16384.", null);
                            return;
                        }
                        // Linear search for the device whose id equals deviceId. found is set to
                        // null when the iterator runs out, so no match and an empty device list
                        // both reach usb_device_not_found.
                        Iterator iterator = usbManager.getDeviceList().values().iterator();
                        Object found;
                        do {
                            if (!iterator.hasNext()) {
                                found = null;
                                break;
                            }
                            found = iterator.next();
                        } while (((UsbDevice) found).getDeviceId() != deviceId);
                        UsbDevice usbDevice = (UsbDevice) found;
                        if (usbDevice == null) {
                            methodResult.error("usb_device_not_found", "USB printer was not found.", null);
                            return;
                        }
                        // This call only checks permission and never asks for it;
                        // requestUsbPrinterPermission is the command that asks.
                        if (!usbManager.hasPermission(usbDevice)) {
                            methodResult.error("missing_permission", "USB printer permission is not granted.", null);
                            return;
                        }
                        int interfaceCount = usbDevice.getInterfaceCount();
                        UsbPrintTarget usbPrintTarget = null;
                        // Takes the first bulk OUT endpoint, scanning interfaces in order and
                        // endpoints in order within each. The inner break leaves the endpoint
                        // loop, and the outer check stops the interface scan once a target exists.
                        for (int interfaceIndex = 0; interfaceIndex < interfaceCount; ++interfaceIndex) {
                            UsbInterface candidateInterface = usbDevice.getInterface(interfaceIndex);
                            int endpointCount = candidateInterface.getEndpointCount();
                            for (int endpointIndex = 0; endpointIndex < endpointCount; ++endpointIndex) {
                                UsbEndpoint usbEndpoint = candidateInterface.getEndpoint(endpointIndex);
                                if (usbEndpoint.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK || usbEndpoint.getDirection() != UsbConstants.USB_DIR_OUT) continue;
                                usbPrintTarget = new UsbPrintTarget(candidateInterface, usbEndpoint);
                                break;
                            }
                            if (usbPrintTarget == null) continue;
                            break;
                        }
                        if (usbPrintTarget == null) {
                            methodResult.error("usb_endpoint_not_found", "USB printer bulk OUT endpoint was not found.", null);
                            return;
                        }
                        UsbInterface usbInterface = usbPrintTarget.usbInterface;
                        // Once opened, the connection goes through the try/finally below, which
                        // releases and closes it on every return, early errors included.
                        UsbDeviceConnection usbDeviceConnection = usbManager.openDevice(usbDevice);
                        if (usbDeviceConnection == null) {
                            methodResult.error("usb_open_failed", "Could not open USB printer.", null);
                            return;
                        }
                        try {
                            // Each element is narrowed to a byte via intValue, so 128 to 255 keep
                            // their bit pattern as negative bytes; for example, 255 becomes -1.
                            // Elements that are not Numbers throw ClassCastException.
                            byte[] payload = new byte[list.size()];
                            for (int index = 0; index < payload.length; ++index) {
                                payload[index] = (byte) ((Number) list.get(index)).intValue();
                            }
                            // The true argument lets Android detach a kernel driver bound to the
                            // interface so the claim can succeed.
                            if (!usbDeviceConnection.claimInterface(usbInterface, true)) {
                                methodResult.error("usb_claim_failed", "Could not claim USB printer interface.", null);
                                return;
                            }
                            int size = payload.length;
                            int chunksWritten = 0;
                            // Sends at most chunkSize bytes per transfer with a 5000 ms timeout.
                            // offset advances by the count actually written, so a short write
                            // resumes where it stopped. Example: 2500 bytes at chunk size 1024
                            // with full writes send 1024, 1024 and 452, giving chunksWritten 3.
                            for (int offset = 0; offset < size; ++chunksWritten) {
                                int length = Math.min(chunkSize, size - offset);
                                int written = usbDeviceConnection.bulkTransfer(usbPrintTarget.endpoint, payload, offset, length, 5000);
                                // A zero or negative count ends the job with usb_write_failed;
                                // bytes already sent are not taken back.
                                if (written <= 0) {
                                    methodResult.error("usb_write_failed", "USB printer write failed.", null);
                                    return;
                                }
                                offset = offset + written;
                                // Pauses 20 ms after every transfer and 350 ms after the last one
                                // before answering. An interrupt during either sleep throws
                                // InterruptedException out of onMethodCall, with the finally block
                                // still closing the connection.
                                Thread.sleep(20L);
                            }
                            Thread.sleep(350L);
                            // bytesWritten reports the payload length; the loop only exits once
                            // offset has reached exactly that size.
                            methodResult.success(MapsKt.mapOf(new Pair[]{new Pair("bytesWritten", size), new Pair("chunksWritten", chunksWritten)}));
                            return;
                        }
                        finally {
                            usbDeviceConnection.releaseInterface(usbInterface);
                            usbDeviceConnection.close();
                        }
                    }
                    case 920490137: {
                        if (!method.equals("listBondedPrinters")) break;
                        // A missing adapter and disabled Bluetooth each answer with their own
                        // error and then reset the local to null, so the single check below ends
                        // the call.
                        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                        if (bluetoothAdapter == null) {
                            methodResult.error("bluetooth_unavailable", "This Android device has no Bluetooth adapter.", null);
                            bluetoothAdapter = null;
                        } else if (!bluetoothAdapter.isEnabled()) {
                            methodResult.error("bluetooth_disabled", "Bluetooth is disabled on this Android device.", null);
                            bluetoothAdapter = null;
                        }
                        if (bluetoothAdapter == null) return;
                        PrinterTask printerTask = new PrinterTask(bluetoothAdapter, methodResult);
                        // BLUETOOTH_CONNECT is a runtime permission only from API 31, so older
                        // releases run the task at once.
                        if (Build.VERSION.SDK_INT < 31) {
                            printerTask.execute();
                            return;
                        }
                        if (this.activity.checkSelfPermission("android.permission.BLUETOOTH_CONNECT") == PackageManager.PERMISSION_GRANTED) {
                            printerTask.execute();
                            return;
                        }
                        // The activity holds one pending result and one pending action, so a
                        // second Bluetooth request is refused rather than overwriting the first.
                        if (this.activity.pendingBluetoothPermissionResult != null) {
                            methodResult.error("bluetooth_permission_pending", "Another Bluetooth permission request is already pending.", null);
                            return;
                        }
                        // The result and the deferred task are stored before asking, so whatever
                        // handles the outcome for MainActivity.requestCode can find them.
                        this.activity.pendingBluetoothPermissionResult = methodResult;
                        this.activity.pendingBluetoothAction = printerTask;
                        this.activity.requestPermissions(new String[]{"android.permission.BLUETOOTH_CONNECT"}, MainActivity.requestCode);
                        return;
                    }
                    case 244026772: {
                        if (!method.equals("requestUsbPrinterPermission")) break;
                        UsbManager usbManager = (UsbManager) this.activity.getSystemService(Context.USB_SERVICE);
                        Integer deviceId = (Integer) methodCall.argument("deviceId");
                        if (deviceId == null || deviceId < 0) {
                            methodResult.error("invalid_device", "USB printer deviceId is required.", null);
                            return;
                        }
                        // Same search by device id as in printUsbEscPos, with the same null result
                        // when nothing matches.
                        Iterator iterator = usbManager.getDeviceList().values().iterator();
                        Object found;
                        do {
                            if (!iterator.hasNext()) {
                                found = null;
                                break;
                            }
                            found = iterator.next();
                        } while (((UsbDevice) found).getDeviceId() != deviceId);
                        UsbDevice usbDevice = (UsbDevice) found;
                        if (usbDevice == null) {
                            methodResult.error("usb_device_not_found", "USB printer was not found.", null);
                            return;
                        }
                        // If permission is already granted, the call answers true at once and
                        // shows no dialog.
                        if (usbManager.hasPermission(usbDevice)) {
                            methodResult.success(true);
                            return;
                        }
                        // As with Bluetooth, only one USB permission request may be pending at a
                        // time.
                        if (this.activity.pendingUsbPermissionResult != null) {
                            methodResult.error("usb_permission_pending", "Another USB permission request is already pending.", null);
                            return;
                        }
                        this.activity.pendingUsbPermissionResult = methodResult;
                        // The intent is mutable, so that the USB service can fill in the device and the
                        // permission; the explicit package lets a mutable one be made on API 34.
                        PendingIntent permissionIntent = PendingIntent.getBroadcast(this.activity, 0, new Intent("com.boothworksapp.receipt.USB_PERMISSION").setPackage(this.activity.getPackageName()), PendingIntent.FLAG_MUTABLE);
                        IntentFilter intentFilter = new IntentFilter("com.boothworksapp.receipt.USB_PERMISSION");
                        // The receiver gets the activity and the requested deviceId, and listens
                        // for the same action string that the pending intent carries.
                        UsbPermissionReceiver receiver = new UsbPermissionReceiver(this.activity, deviceId);
                        if (Build.VERSION.SDK_INT >= 33) {
                            ReceiverCompat.registerReceiver(this.activity, receiver, intentFilter);
                        } else {
                            this.activity.registerReceiver(receiver, intentFilter);
                        }
                        // Returns without answering; the result waits in
                        // pendingUsbPermissionResult for the broadcast side of the flow.
                        usbManager.requestPermission(usbDevice, permissionIntent);
                        return;
                    }
                    case -614946369: {
                        if (!method.equals("listUsbPrinters")) break;
                        UsbManager usbManager = (UsbManager) this.activity.getSystemService(Context.USB_SERVICE);
                        Collection<UsbDevice> devices = usbManager.getDeviceList().values();
                        // The list is presized to the device count.
                        ArrayList printers = new ArrayList(CollectionsKt.collectionSizeOrDefault(devices, 10));
                        for (UsbDevice usbDevice : devices) {
                            String name = usbDevice.getProductName();
                            if (name == null) {
                                // Devices without a product name get a label from their decimal
                                // ids; for example, vendor 1234 and product 5 give "USB 1234:5".
                                name = "USB " + usbDevice.getVendorId() + ":" + usbDevice.getProductId();
                            }
                            printers.add(MapsKt.mapOf(new Pair[]{new Pair("name", name), new Pair("deviceId", usbDevice.getDeviceId()), new Pair("vendorId", usbDevice.getVendorId()), new Pair("productId", usbDevice.getProductId())}));
                        }
                        // The list is sorted with DeviceNameComparator(1); no attached devices
                        // answers with an empty list.
                        methodResult.success(CollectionsKt.sortedWith(printers, new DeviceNameComparator(1)));
                        return;
                    }
                    case -903509049: {
                        if (!method.equals("openBluetoothSettings")) break;
                        // Only opens the system Bluetooth settings screen; success is sent right
                        // away, not when the user comes back.
                        this.activity.startActivity(new Intent("android.settings.BLUETOOTH_SETTINGS"));
                        methodResult.success(null);
                        return;
                    }
                    case -735483476: {
                        if (!method.equals("printEscPos")) break;
                        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                        if (bluetoothAdapter == null) {
                            methodResult.error("bluetooth_unavailable", "This Android device has no Bluetooth adapter.", null);
                            bluetoothAdapter = null;
                        } else if (!bluetoothAdapter.isEnabled()) {
                            methodResult.error("bluetooth_disabled", "Bluetooth is disabled on this Android device.", null);
                            bluetoothAdapter = null;
                        }
                        if (bluetoothAdapter == null) {
                            return;
                        }
                        String addressArgument = (String) methodCall.argument("address");
                        // The address is trimmed, so whitespace-only input becomes empty and fails
                        // the address check below.
                        String address = addressArgument != null ? StringsKt.trim(addressArgument).toString() : null;
                        List list = (List) methodCall.argument("bytes");
                        Integer chunkSizeArgument = (Integer) methodCall.argument("chunkSizeBytes");
                        int chunkSize = chunkSizeArgument != null ? chunkSizeArgument : 1024;
                        Boolean forceLongPrintArgument = (Boolean) methodCall.argument("forceLongPrint");
                        // forceLongPrint defaults to false when absent and is passed through to
                        // the print task untouched.
                        boolean forceLongPrint = forceLongPrintArgument != null ? forceLongPrintArgument : false;
                        if (address == null || address.length() == 0) {
                            methodResult.error("invalid_address", "Printer Bluetooth address is required.", null);
                            return;
                        }
                        if (list == null || list.isEmpty()) {
                            methodResult.error("invalid_payload", "ESC/POS byte payload cannot be empty.", null);
                            return;
                        }
                        if (chunkSize <= 0 || chunkSize > 16384) {
                            methodResult.error("invalid_chunk_size", "chunkSizeBytes must be between 1 and 16384.", null);
                            return;
                        }
                        // The starter is built before the permission check, so the same object can
                        // run now or later as the pending action.
                        BluetoothPrintStarter printStarter = new BluetoothPrintStarter(bluetoothAdapter, address, list, forceLongPrint, this.activity, chunkSize, methodResult);
                        if (Build.VERSION.SDK_INT < 31) {
                            printStarter.execute();
                            return;
                        }
                        // Printing needs both CONNECT and SCAN, while listing needs only CONNECT;
                        // lacking either one requests both.
                        boolean connectGranted = this.activity.checkSelfPermission("android.permission.BLUETOOTH_CONNECT") == PackageManager.PERMISSION_GRANTED;
                        boolean scanGranted = this.activity.checkSelfPermission("android.permission.BLUETOOTH_SCAN") == PackageManager.PERMISSION_GRANTED;
                        if (connectGranted && scanGranted) {
                            printStarter.execute();
                            return;
                        }
                        if (this.activity.pendingBluetoothPermissionResult != null) {
                            methodResult.error("bluetooth_permission_pending", "Another Bluetooth permission request is already pending.", null);
                            return;
                        }
                        this.activity.pendingBluetoothPermissionResult = methodResult;
                        this.activity.pendingBluetoothAction = printStarter;
                        this.activity.requestPermissions(new String[]{"android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN"}, MainActivity.requestCode);
                        return;
                    }
                }
                methodResult.notImplemented();
                return;
            }
            // Any exception from these commands, including the activity's credential helpers,
            // becomes a single secure_storage_unavailable error whose details hold the exception's
            // simple class name.
            case 1: {
                try {
                    String method = methodCall.method;
                    switch (method.hashCode()) {
                        case -1998315360: {
                            if (!method.equals("storePrinterReadinessState")) break;
                            String state = (String) methodCall.argument("state");
                            // Blank means empty or whitespace only; a valid state is stored
                            // exactly as given, without trimming.
                            if (state == null || StringsKt.isBlank(state)) {
                                methodResult.error("invalid_readiness_state", "Printer readiness state is required.", null);
                                return;
                            }
                            // commit writes synchronously, so the value is saved before success is
                            // sent.
                            this.activity.getSharedPreferences("boothworks_secure_device", Context.MODE_PRIVATE).edit().putString("printer_readiness_state_v1", state).commit();
                            methodResult.success(null);
                            return;
                        }
                        case -1748484197: {
                            if (!method.equals("readGuestAccessRecovery")) break;
                            methodResult.success(this.activity.readGuestAccessRecovery());
                            return;
                        }
                        case -1674108669: {
                            if (!method.equals("readDeviceCredential")) break;
                            methodResult.success(this.activity.readDeviceCredential());
                            return;
                        }
                        case -99442300: {
                            if (!method.equals("clearGuestAccessRecovery")) break;
                            this.activity.getSharedPreferences("boothworks_secure_device", Context.MODE_PRIVATE).edit().remove("guest_access_recovery_v1").commit();
                            methodResult.success(null);
                            return;
                        }
                        case 1497120436: {
                            if (!method.equals("clearPrinterReadinessState")) break;
                            this.activity.getSharedPreferences("boothworks_secure_device", Context.MODE_PRIVATE).edit().remove("printer_readiness_state_v1").commit();
                            methodResult.success(null);
                            return;
                        }
                        case 1608650352: {
                            if (!method.equals("storeGuestAccessRecovery")) break;
                            String boothIdArgument = (String) methodCall.argument("boothId");
                            String boothId = boothIdArgument != null ? StringsKt.trim(boothIdArgument).toString() : null;
                            String createRequestIdArgument = (String) methodCall.argument("createRequestId");
                            String createRequestId = createRequestIdArgument != null ? StringsKt.trim(createRequestIdArgument).toString() : null;
                            Integer requestedPrintQuantity = (Integer) methodCall.argument("requestedPrintQuantity");
                            String createdAtArgument = (String) methodCall.argument("createdAt");
                            String createdAt = createdAtArgument != null ? StringsKt.trim(createdAtArgument).toString() : null;
                            String accessOrderIdArgument = (String) methodCall.argument("accessOrderId");
                            String accessOrderId = accessOrderIdArgument != null ? StringsKt.trim(accessOrderIdArgument).toString() : null;
                            // boothId, createRequestId and createdAt must be non-empty after
                            // trimming, and requestedPrintQuantity must be present. accessOrderId
                            // may be null or empty.
                            if (boothId != null && boothId.length() != 0 && createRequestId != null && createRequestId.length() != 0
                                    && createdAt != null && createdAt.length() != 0 && requestedPrintQuantity != null) {
                                int quantity = requestedPrintQuantity;
                                // Only quantities 1, 2 and 3 are stored; for example, 0 or 4 falls
                                // through to invalid_access_recovery.
                                if (1 <= quantity && quantity < 4) {
                                    this.activity.storeGuestAccessRecovery(boothId, createRequestId, requestedPrintQuantity, createdAt, accessOrderId);
                                    methodResult.success(null);
                                    return;
                                }
                            }
                            methodResult.error("invalid_access_recovery", "Guest access recovery state is invalid.", null);
                            return;
                        }
                        case 1610789643: {
                            if (!method.equals("readPrinterReadinessState")) break;
                            // Answers null when no state has been stored.
                            methodResult.success(this.activity.getSharedPreferences("boothworks_secure_device", Context.MODE_PRIVATE).getString("printer_readiness_state_v1", null));
                            return;
                        }
                        case 1893952635: {
                            if (!method.equals("clearDeviceCapability")) break;
                            this.activity.clearDeviceCapability();
                            methodResult.success(null);
                            return;
                        }
                        case 2066926158: {
                            if (!method.equals("storeDeviceCredential")) break;
                            String capabilityArgument = (String) methodCall.argument("deviceCapability");
                            String capability = capabilityArgument != null ? StringsKt.trim(capabilityArgument).toString() : null;
                            String tenantIdArgument = (String) methodCall.argument("tenantId");
                            String tenantId = tenantIdArgument != null ? StringsKt.trim(tenantIdArgument).toString() : null;
                            String boothIdArgument = (String) methodCall.argument("boothId");
                            String boothId = boothIdArgument != null ? StringsKt.trim(boothIdArgument).toString() : null;
                            String expiresAtArgument = (String) methodCall.argument("expiresAt");
                            String expiresAt = expiresAtArgument != null ? StringsKt.trim(expiresAtArgument).toString() : null;
                            // Capability, tenant and booth must be non-empty after trimming.
                            // expiresAt is optional and is passed as null when absent.
                            if (capability != null && capability.length() != 0 && tenantId != null && tenantId.length() != 0
                                    && boothId != null && boothId.length() != 0) {
                                this.activity.storeDeviceCredential(capability, tenantId, boothId, expiresAt);
                                methodResult.success(null);
                                return;
                            }
                            methodResult.error("invalid_credential", "Device capability, tenant, and booth are required.", null);
                            return;
                        }
                    }
                    methodResult.notImplemented();
                }
                catch (Exception exception) {
                    methodResult.error("secure_storage_unavailable", "Android Keystore device storage is unavailable.", exception.getClass().getSimpleName());
                }
                return;
            }
            // Any kind other than 0 and 1 handles the video commands, matched with equals directly
            // and not through a hashCode switch.
            default: {
                String method = methodCall.method;
                if (method.equals("setClassicVideoMirror")) {
                    Boolean enabled = (Boolean) methodCall.argument("enabled");
                    if (enabled == null) {
                        methodResult.error("invalid_mirror_mode", "Mirror mode is required.", null);
                    } else {
                        // apply writes in the background, unlike the commit calls above, so
                        // success can be sent before the value reaches disk.
                        this.activity.getSharedPreferences(this.activity.videoPrefsName, Context.MODE_PRIVATE).edit().putBoolean(this.activity.classicMirrorKey, enabled).apply();
                        methodResult.success(null);
                    }
                    return;
                }
                if (method.equals("readVideoDuration")) {
                    String inputPathArgument = (String) methodCall.argument("inputPath");
                    String inputPath = inputPathArgument != null ? StringsKt.trim(inputPathArgument).toString() : null;
                    // A missing, blank or non-file path, a directory included, answers
                    // video_not_found before any retriever is created.
                    if (inputPath == null || inputPath.length() == 0 || !new File(inputPath).isFile()) {
                        methodResult.error("video_not_found", "The captured video could not be found.", null);
                        return;
                    }
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    try {
                        retriever.setDataSource(inputPath);
                        String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        // The duration key yields a string of milliseconds, which toLongOrNull
                        // turns into a Long; a missing or unparsable value answers null.
                        methodResult.success(duration != null ? StringsKt.toLongOrNull(duration) : null);
                        return;
                    }
                    catch (Exception exception) {
                        methodResult.error("video_metadata_failed", "The captured video duration could not be read.", exception.getClass().getSimpleName());
                        return;
                    }
                    finally {
                        // Runs after success and failure alike, so the retriever's native
                        // resources are freed on every path.
                        retriever.release();
                    }
                }
                methodResult.notImplemented();
                return;
            }
        }
    }
}
