/*
 * Checks two tasks that answer from camera state. In kind 3, a PrinterTask reports whether every
 * requested stream's use case is among the camera's available stream use cases. A
 * SystemServiceTask returns either the context's camera service or a provider's answer.
 */
package app.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.camera2.CameraCharacteristics;

import app.tasks.CameraRequest;

import camera.CharacteristicsReader;

import config.CameraStream;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import ui.ContextHolder;

import util.Wrapper;

/** PrinterTask's camera mode and SystemServiceTask's modes 1 and 2. */
@RunWith(RobolectricTestRunner.class)
public class CameraTasksTest {
    private static CameraStream stream(long useCase) {
        return new CameraStream(new CameraStream.UseCase(useCase));
    }

    @Test
    public void streamsAreSupportedOnlyWhenEveryUseCaseIsAvailable() {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        CameraRequest request = new CameraRequest(new CharacteristicsReader(characteristics));
        // With the use-case key unset, a single stream counts as unsupported.
        assertEquals(false, new PrinterTask(3, request, List.of(stream(1))).execute());
        shadowOf(characteristics).set(CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES, new long[]{0, 1, 3});
        // Use cases 1 and 3 are both in {0, 1, 3}, so the result is true. An empty list also gives
        // true. Use case 2 is absent, so a list containing it gives false.
        assertEquals(true, new PrinterTask(3, request, List.of(stream(1), stream(3))).execute());
        assertEquals(true, new PrinterTask(3, request, List.of()).execute());
        assertEquals(false, new PrinterTask(3, request, List.of(stream(1), stream(2))).execute());
    }

    @Test
    public void systemServiceTaskGivesTheCameraManagerOrAsksTheProvider() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // Kind 1 returns the same camera service object the activity gives. Kind 2 passes the key
        // 34 to the provider and returns its answer.
        assertSame(activity.getSystemService("camera"), new SystemServiceTask(1, new ContextHolder(activity)).execute());
        assertEquals("asked 34", new SystemServiceTask(2, new Wrapper((config.ServiceProvider) key -> "asked " + key)).execute());
    }
}
