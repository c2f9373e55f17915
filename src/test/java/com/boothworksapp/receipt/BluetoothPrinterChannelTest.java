/*
 * Exercises the printer channel's Bluetooth methods through a freshly set up MainActivity with an
 * enabled shadow adapter. Each call goes through Reply, and the tests read its value, error code
 * or reply count. Permission tests drive the request and its result by hand: a call that needs
 * permission leaves its Reply unanswered until onRequestPermissionsResult is called. Print tests
 * grant the permissions up front and read what was written from the sink of an RFCOMM socket for
 * the same device and UUID. They use await because the reply comes from a worker thread.
 */
package com.boothworksapp.receipt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothAdapter;

/** Bonded printers, printing over RFCOMM, and the Bluetooth settings screen. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothPrinterChannelTest {
    private static final String CONNECT = "android.permission.BLUETOOTH_CONNECT";
    private static final String SCAN = "android.permission.BLUETOOTH_SCAN";
    private static final String ADDRESS = "00:11:22:33:44:55";
    private MainActivity activity;
    private BluetoothAdapter adapter;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
    }

    private Reply call(String method, Object... arguments) {
        return Reply.call(activity, MainActivity.PRINTER_CHANNEL, method, arguments);
    }

    /**
     * Only creates and names the device; being bonded comes from setBondedDevices.
     */
    private BluetoothDevice bonded(String address, String name) {
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        return device;
    }

    @Test
    public void listsBondedPrintersAfterTheConnectPermissionIsGranted() {
        // The second name is a lone no-break space, which the activity treats as blank.
        shadowOf(adapter).setBondedDevices(Set.of(bonded(ADDRESS, "Zebra"), bonded("AA:BB:CC:DD:EE:FF", "\u00A0")));
        Reply reply = call("listBondedPrinters");
        // Without permission, the first call gets no reply yet and a permission request with code
        // 42 is made. A second call while that request is pending is refused at once.
        assertEquals(0, reply.replies);
        assertEquals(42, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals("bluetooth_permission_pending", call("listBondedPrinters").code);

        shadowOf(activity.getApplication()).grantPermissions(CONNECT);
        activity.onRequestPermissionsResult(42, new String[]{CONNECT}, new int[]{0});
        // The held Reply is answered, with the blank name replaced by a label. The expected list
        // has a fixed order even though Set.of has none.
        assertEquals(List.of(Map.of("name", "Unknown printer", "address", "AA:BB:CC:DD:EE:FF"),
                Map.of("name", "Zebra", "address", ADDRESS)), reply.value);
        assertNull(activity.pendingBluetoothAction);
    }

    @Test
    public void refusedPermissionAndMissingAdapterAreReported() {
        Reply reply = call("printEscPos", "address", ADDRESS, "bytes", List.of(1));
        // One denied permission in the result is enough to fail the waiting print with
        // missing_permission.
        activity.onRequestPermissionsResult(42, new String[]{CONNECT, SCAN}, new int[]{0, -1});
        assertEquals("missing_permission", reply.code);
        assertNull(activity.pendingBluetoothPermissionResult);

        shadowOf(adapter).setEnabled(false);
        assertEquals("bluetooth_disabled", call("listBondedPrinters").code);
        // printEscPos with no arguments still gets bluetooth_disabled, so the adapter is checked
        // before the arguments.
        assertEquals("bluetooth_disabled", call("printEscPos").code);
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        assertEquals("bluetooth_unavailable", call("printEscPos").code);
    }

    @Test
    public void printsTheHeaderThenTheBytesInChunks() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(CONNECT, SCAN);
        BluetoothSocket socket = adapter.getRemoteDevice(ADDRESS).createRfcommSocketToServiceRecord(activity.printerUuid);
        InputStream sink = shadowOf(socket).getOutputStreamSink();
        // The padded address is accepted. Five bytes in chunks of 2 go out as 3 chunks of 2, 2 and
        // 1.
        Reply reply = call("printEscPos", "address", " " + ADDRESS + " ", "bytes", Arrays.asList(1, 2, 300, 4, 5),
                "chunkSizeBytes", 2, "forceLongPrint", true).await();
        assertEquals(Map.of("bytesWritten", 5, "chunksWritten", 3), reply.value);
        byte[] sent = new byte[sink.available()];
        sink.read(sent);
        // The first six expected bytes are a fixed header written before the payload. 300 arrives
        // as 44 because only its low eight bits are kept (300 - 256).
        assertArrayEquals(new byte[]{27, 64, 27, 97, 0, 10, 1, 2, 44, 4, 5}, sent);
    }

    @Test
    public void printRefusesBadArgumentsAndReportsFailures() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(CONNECT, SCAN);
        List<Integer> bytes = List.of(1, 2);
        assertEquals("invalid_address", call("printEscPos", "address", "  ", "bytes", bytes).code);
        assertEquals("invalid_payload", call("printEscPos", "address", ADDRESS).code);
        assertEquals("invalid_chunk_size", call("printEscPos", "address", ADDRESS, "bytes", bytes, "chunkSizeBytes", 0).code);
        // An address that is not blank but malformed is only rejected on the worker thread, so
        // this call needs await.
        assertEquals("invalid_address", call("printEscPos", "address", "printer", "bytes", bytes).await().code);

        BluetoothSocket socket = adapter.getRemoteDevice(ADDRESS).createRfcommSocketToServiceRecord(activity.printerUuid);
        shadowOf(socket).getOutputStreamSink().close();
        // Closing the sink makes the write fail, which is reported as print_failed.
        assertEquals("print_failed", call("printEscPos", "address", ADDRESS, "bytes", bytes).await().code);
        // The secure socket is closed now, so its connect fails and the insecure one is used.
        Reply fallback = call("printEscPos", "address", ADDRESS, "bytes", bytes).await();
        // Two bytes fit in one chunk at the default chunk size.
        assertEquals(Map.of("bytesWritten", 2, "chunksWritten", 1), fallback.value);
    }

    @Test
    public void opensTheBluetoothSettings() {
        // The settings call is answered once and starts the system Bluetooth settings screen.
        assertEquals(1, call("openBluetoothSettings").replies);
        assertEquals("android.settings.BLUETOOTH_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
    }
}
