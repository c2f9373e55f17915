/*
 * Connects the Flutter side to native code. onCreate registers three method channels, each served
 * by its own PrinterCallHandler. A Bluetooth action waiting on a permission is parked with its
 * result until onRequestPermissionsResult runs it or answers the result. Two JSON records, a
 * guest-access recovery and a device credential, are kept as strings in one private
 * SharedPreferences file.
 */
package com.boothworksapp.receipt;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.print.PrinterCallHandler;
import app.print.RfcommSocketTask;
import app.print.SystemServiceTask;
import app.print.task.ResultTask;

import io.flutter.embedding.android.FlutterActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import results.MethodResult;

/**
 * The app's start. It registers the printer (kind 0), device-storage (kind 1) and video (kind 2)
 * channels, keeps the results parked while a permission is asked for, and holds the stored
 * device state that the storage channel reads and writes.
 */
public class MainActivity extends FlutterActivity {
    /**
     * onRequestPermissionsResult acts only on this code. Because the field is static and not
     * final, changing it affects every instance.
     */
    public static int requestCode = 42;

    public static final String PRINTER_CHANNEL = "com.boothworksapp.receipt/printer";
    public static final String STORAGE_CHANNEL = "com.boothworksapp.receipt/device_storage";
    public static final String VIDEO_CHANNEL = "com.boothworksapp.receipt/video";

    public final Handler handler = new Handler(Looper.getMainLooper());
    // The serial-port profile, which Bluetooth receipt printers serve.
    public final UUID printerUuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    public final String videoPrefsName = "boothworks_video";
    public final String classicMirrorKey = "classic_video_mirror_v1";

    public MethodResult pendingUsbPermissionResult;
    /**
     * The Bluetooth pair is cleared before it is used, so a later permission result cannot answer
     * the same call twice.
     */
    public MethodResult pendingBluetoothPermissionResult;
    public ResultTask pendingBluetoothAction;

    private static final String SECURE_PREFS = "boothworks_secure_device";
    private static final String GUEST_RECOVERY_KEY = "guest_access_recovery_v1";
    private static final String DEVICE_CREDENTIAL_KEY = "device_credential_v1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All three channels share one handler class, so each kind argument must match the channel
        // name beside it.
        registerChannel(PRINTER_CHANNEL, new PrinterCallHandler(this, 0));
        registerChannel(STORAGE_CHANNEL, new PrinterCallHandler(this, 1));
        registerChannel(VIDEO_CHANNEL, new PrinterCallHandler(this, 2));
    }

    /**
     * Connects the secure RFCOMM socket, and the insecure one when the secure connect fails.
     */
    public BluetoothSocket openSocket(BluetoothDevice device) throws IOException {
        // Kind 1 yields the secure socket and kind 0 the insecure fallback. execute returns
        // Object, hence the casts.
        BluetoothSocket secure = (BluetoothSocket) new RfcommSocketTask(device, this, 1).execute();
        try {
            secure.connect();
            return secure;
        } catch (IOException secureError) {
            // The failed socket is closed before the second try. An IOException from the insecure
            // connect reaches the caller, and the first error is dropped.
            secure.close();
            BluetoothSocket insecure = (BluetoothSocket) new RfcommSocketTask(device, this, 0).execute();
            insecure.connect();
            return insecure;
        }
    }

    @Override
    public void onRequestPermissionsResult(int code, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(code, permissions, grantResults);
        // Results for other request codes still reach the superclass but are left alone here.
        if (code != requestCode) return;
        MethodResult result = this.pendingBluetoothPermissionResult;
        ResultTask action = this.pendingBluetoothAction;
        this.pendingBluetoothPermissionResult = null;
        this.pendingBluetoothAction = null;
        // The grant holds only when results came back and every entry is PERMISSION_GRANTED. An
        // empty array counts as denied, and {GRANTED, DENIED} gives false.
        boolean granted = grantResults.length > 0;
        for (int grant : grantResults) {
            granted &= grant == PackageManager.PERMISSION_GRANTED;
        }
        // A denial, or a grant with no parked action, answers any parked result with a kind 0
        // SystemServiceTask.
        if (granted && action != null) {
            action.execute();
        } else if (result != null) {
            new SystemServiceTask(0, result).execute();
        }
    }

    public void storeGuestAccessRecovery(String boothId, String createRequestId, Integer requestedPrintQuantity, String createdAt, String accessOrderId) throws JSONException {
        // JSONObject.put with a null value removes the key, so a null requestedPrintQuantity is
        // left out and reads back as null.
        JSONObject record = new JSONObject().put("boothId", boothId).put("createRequestId", createRequestId)
                .put("requestedPrintQuantity", requestedPrintQuantity).put("createdAt", createdAt).put("accessOrderId", accessOrderId);
        storeRecord(GUEST_RECOVERY_KEY, record);
    }

    /**
     * Returns null when nothing is stored. Otherwise all five keys are present, some perhaps
     * mapped to null.
     */
    public Map<String, Object> readGuestAccessRecovery() throws JSONException {
        return readRecord(GUEST_RECOVERY_KEY, "boothId", "createRequestId", "requestedPrintQuantity", "createdAt", "accessOrderId");
    }

    public void storeDeviceCredential(String deviceCapability, String tenantId, String boothId, String expiresAt) throws JSONException {
        JSONObject record = new JSONObject().put("deviceCapability", deviceCapability).put("tenantId", tenantId)
                .put("boothId", boothId).put("expiresAt", expiresAt);
        storeRecord(DEVICE_CREDENTIAL_KEY, record);
    }

    public Map<String, Object> readDeviceCredential() throws JSONException {
        return readRecord(DEVICE_CREDENTIAL_KEY, "deviceCapability", "tenantId", "boothId", "expiresAt");
    }

    public void clearDeviceCapability() {
        // Removes the whole credential record, not only the capability, so readDeviceCredential
        // then returns null.
        securePreferences().edit().remove(DEVICE_CREDENTIAL_KEY).commit();
    }

    private SharedPreferences securePreferences() {
        return getSharedPreferences(SECURE_PREFS, MODE_PRIVATE);
    }

    private void storeRecord(String key, JSONObject record) {
        // commit writes before returning, so a read right after sees the new record, which
        // replaces any earlier one under the key.
        securePreferences().edit().putString(key, record.toString()).commit();
    }

    // A field stored as null (an optional one left out) reads back as null.
    private Map<String, Object> readRecord(String key, String... fields) throws JSONException {
        String stored = securePreferences().getString(key, null);
        if (stored == null) return null;
        // A stored string that is not valid JSON throws JSONException to the caller.
        JSONObject record = new JSONObject(stored);
        Map<String, Object> values = new HashMap<>();
        for (String field : fields) {
            // isNull is true both for a missing key and for a JSON null, so an absent field
            // becomes null instead of throwing.
            values.put(field, record.isNull(field) ? null : record.get(field));
        }
        return values;
    }
}
