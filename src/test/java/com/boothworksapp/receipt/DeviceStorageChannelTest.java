/*
 * Calls the storage channel of a set up MainActivity to store, read and clear three saved records,
 * checking what each read returns and which bad inputs are refused with an error code.
 */
package com.boothworksapp.receipt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The stored printer readiness, guest access recovery and device credential. */
@RunWith(RobolectricTestRunner.class)
public class DeviceStorageChannelTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Reply call(String method, Object... arguments) {
        return Reply.call(activity, MainActivity.STORAGE_CHANNEL, method, arguments);
    }

    @Test
    public void readinessStateIsStoredReadAndCleared() {
        // Input that is only Unicode whitespace, here a no-break space and an em space, counts as
        // blank.
        assertEquals("invalid_readiness_state", call("storePrinterReadinessState", "state", "\u00A0\u2003").code);
        call("storePrinterReadinessState", "state", " ready ");
        // A non-blank state is stored as given, surrounding spaces included.
        assertEquals(" ready ", call("readPrinterReadinessState").value);
        call("clearPrinterReadinessState");
        assertNull(call("readPrinterReadinessState").value);
    }

    @Test
    public void guestAccessRecoveryIsStoredTrimmedReadAndCleared() {
        assertNull(call("readGuestAccessRecovery").value);
        // The booth id is trimmed of Unicode whitespace at both ends.
        Reply stored = call("storeGuestAccessRecovery", "boothId", "\u2003booth-7\u00A0", "createRequestId", "req-1",
                "requestedPrintQuantity", 3, "createdAt", "2026-12-16T10:00:00Z");
        assertNull(stored.code);
        Map<String, Object> expected = new HashMap<>();
        expected.put("boothId", "booth-7");
        expected.put("createRequestId", "req-1");
        expected.put("requestedPrintQuantity", 3);
        expected.put("createdAt", "2026-12-16T10:00:00Z");
        // A field that was not given is read back as null, so the expected map is a HashMap, which
        // allows null values where Map.of does not.
        expected.put("accessOrderId", null);
        assertEquals(expected, call("readGuestAccessRecovery").value);
        call("clearGuestAccessRecovery");
        assertNull(call("readGuestAccessRecovery").value);
    }

    @Test
    public void guestAccessRecoveryRefusesQuantitiesOutsideOneToThreeAndMissingFields() {
        // 0 and 4 fall just outside the allowed range of 1 to 3.
        for (int quantity : new int[]{0, 4}) {
            assertEquals("invalid_access_recovery", call("storeGuestAccessRecovery", "boothId", "b", "createRequestId", "r",
                    "requestedPrintQuantity", quantity, "createdAt", "t").code);
        }
        assertEquals("invalid_access_recovery", call("storeGuestAccessRecovery", "boothId", "b", "createRequestId", "r",
                "requestedPrintQuantity", 1, "createdAt", "  ").code);
        // Refused stores leave nothing behind.
        assertNull(call("readGuestAccessRecovery").value);
    }

    @Test
    public void deviceCredentialIsStoredReadAndCleared() {
        assertEquals("invalid_credential", call("storeDeviceCredential", "deviceCapability", "cap", "tenantId", " ").code);
        // The tenant id is trimmed; an all-blank one was refused just above.
        call("storeDeviceCredential", "deviceCapability", "cap-1", "tenantId", " t1", "boothId", "b1", "expiresAt", "2027-01-01");
        assertEquals(Map.of("deviceCapability", "cap-1", "tenantId", "t1", "boothId", "b1", "expiresAt", "2027-01-01"),
                call("readDeviceCredential").value);
        // This clear method also removes the stored credential.
        call("clearDeviceCapability");
        assertNull(call("readDeviceCredential").value);
        // Any method the channel does not handle is answered as not implemented.
        assertEquals(true, call("unknownMethod").notImplemented);
    }
}
