// Stands in for the camera library's video recorder (o0.f0_2): its video source state, encoders and recording.
package recording;

import encoding.Encoder;
import java.util.concurrent.Future;

public final class VideoRecorder extends o0.f0_2 {
    public SourceState sourceState = SourceState.INACTIVE;
    public Encoder videoEncoder;
    public Encoder pendingEncoder;
    public RetryTask retryTask;
    public Future sourceTimeout;
    public ActiveRecording activeRecording;
    public boolean stopPending;
    public double originalSpeed = 1.0;

    public static void releaseEncoder(Encoder encoder) {
        encoder.release();
    }

    /** Drops the recording, and the pending encoder unless kept. */
    public void reset(boolean keepEncoder) {
        activeRecording = null;
        stopPending = false;
        if (!keepEncoder) {
            pendingEncoder = null;
        }
    }

    public void stop(ActiveRecording recording, int code, Throwable error) {
        recording.stopped = true;
        D = error;
        i(code);
    }
}
