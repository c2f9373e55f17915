/*
 * Checks FunctionAdapter's mapping for each kind and PrintException's error code. Kind 0 turns
 * bytes into text. Kind 6 passes a Job through and gives null for anything else. Kind 7 returns a
 * fixed placeholder. Kinds 1 to 5 log a failed outcome's error and return null.
 */
package app.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.print.error.PrintException;

import camera.CallOutcome;

import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import values.Placeholder;

/** FunctionAdapter's kinds, and PrintException's code and message rule. */
@RunWith(RobolectricTestRunner.class)
public class FunctionAdapterTest {
    @Test
    public void mapsByKind() {
        // The bytes 01 02 FF are the bits 000000 010000 001011 111111, which standard Base64
        // writes as A, Q, L and /.
        assertEquals("AQL/", new FunctionAdapter(0).map(new byte[]{1, 2, -1}));
        Job handle = JobKt.Job(null);
        assertSame(handle, new FunctionAdapter(6).map(handle));
        assertNull(new FunctionAdapter(6).map(new CoroutineName("not a job")));
        assertSame(Placeholder.VALUE, new FunctionAdapter(null, 7).map(null));
    }

    @Test
    public void failedOutcomesAreReportedUnderTheirLabel() {
        String[] labels = {"Analyzer.analyze", "DeviceOrientationManager.onDeviceOrientationChanged", "Observer.onChanged",
                "SystemServicesManager.onCameraError", "VideoRecordEventListener.onEvent"};
        // Each kind logs under its own tag, found at index kind - 1 in labels, and the log entry
        // carries the original throwable.
        for (int kind = 1; kind <= 5; kind++) {
            IllegalStateException error = new IllegalStateException("camera " + kind);
            assertNull(new FunctionAdapter(kind).map(new CallOutcome(true, error)));
            assertSame(error, ShadowLog.getLogsForTag(labels[kind - 1]).get(0).throwable);
        }
        // An outcome not marked as failed logs nothing, so the single entry from kind 1 above is
        // all there is.
        assertNull(new FunctionAdapter(1).map(new CallOutcome(false, null)));
        assertEquals(1, ShadowLog.getLogsForTag("Analyzer.analyze").size());
        // A failed outcome with no error makes kind 2 throw NullPointerException instead of
        // logging.
        assertThrows(NullPointerException.class, () -> new FunctionAdapter(2).map(new CallOutcome(true, null)));
    }

    @Test
    public void printExceptionKeepsItsCodeAndNeedsAMessage() {
        assertEquals(4, new PrintException("paper out", 4).errorCode);
        PrintException wrapped = new PrintException("wrapped", new java.io.IOException("io"));
        // Wrapping a cause gives code 13 without any code being passed.
        assertEquals(13, wrapped.errorCode);
        assertTrue(wrapped.getCause() instanceof java.io.IOException);
        // An empty message is refused when the exception is built.
        IllegalArgumentException refused = assertThrows(IllegalArgumentException.class, () -> new PrintException("", 4));
        assertEquals("Provided message must not be empty.", refused.getMessage());
    }
}
