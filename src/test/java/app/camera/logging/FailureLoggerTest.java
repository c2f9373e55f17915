/*
 * Checks that a logger built from a kind number and a context string maps any result to Unit, and
 * writes each failed result to a log tag chosen by that kind, with the failure attached as the
 * throwable. Kind 5 logs under AspectRatioStrategy, a successful kind-28 result logs nothing, and
 * kind 99 logs under Camera2CameraControl. A reply callback that wraps the logger hands it the
 * result it receives.
 */
package app.camera.logging;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FailureLoggerTest {
	@Test
	public void logsFailedResultsUnderTheKindsTag() {
		RuntimeException cause = new RuntimeException("boom");
		t8.d failed = new t8.d(new t8.c_2(cause));
		assertSame(kotlin.Unit.INSTANCE, new FailureLogger(5, "ctx").map(failed));
		assertSame(kotlin.Unit.INSTANCE, new FailureLogger(28, "ctx").map(new t8.d(kotlin.Unit.INSTANCE)));
		new FailureLogger(99, "ctx").map(failed);

		assertSame(cause, ShadowLog.getLogsForTag("AspectRatioStrategy").get(0).throwable);
		assertTrue(ShadowLog.getLogsForTag("CaptureRequestOptions").isEmpty());
		assertEquals(1, ShadowLog.getLogsForTag("Camera2CameraControl").size());
	}

	@Test
	public void replyCallbackHandsTheResultToItsLogger() {
		new e0_2(new FailureLogger(2, "ctx")).a(new t8.d(new t8.c_2(new IllegalStateException())));
		assertEquals(1, ShadowLog.getLogsForTag("ImageCapture").size());
	}
}
