/*
 * Sets up MainActivity the way Android starts it and sends one call on each of its three channels,
 * plus an unknown method on the video channel, checking that each call gets a usable answer.
 */
package com.boothworksapp.receipt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's start: Android creates MainActivity, and one call goes to each of its channels. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {
    @Test
    public void startsAndAnswersOnEachChannel() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Reply printers = Reply.call(activity, MainActivity.PRINTER_CHANNEL, "listUsbPrinters");
        Reply readiness = Reply.call(activity, MainActivity.STORAGE_CHANNEL, "readPrinterReadinessState");
        Reply mirror = Reply.call(activity, MainActivity.VIDEO_CHANNEL, "setClassicVideoMirror", "enabled", true);
        Reply unknown = Reply.call(activity, MainActivity.VIDEO_CHANNEL, "rotate");
        // Prints the answers so they can be read in the test output; nothing is asserted on this
        // text.
        System.out.println("listUsbPrinters -> " + printers.value + "; readPrinterReadinessState -> " + readiness.value
                + "; setClassicVideoMirror -> " + mirror.value + " (" + mirror.replies + " reply)");
        assertTrue(((List) printers.value).isEmpty());
        assertNull(readiness.code);
        // The mirror flag is expected under the activity's own preferences file and key.
        assertTrue(activity.getSharedPreferences(activity.videoPrefsName, 0).getBoolean(activity.classicMirrorKey, false));
        assertTrue(unknown.notImplemented);
        assertFalse(mirror.notImplemented);
        // The mirror call is answered exactly once.
        assertEquals(1, mirror.replies);
    }
}
