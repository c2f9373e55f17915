// Stands in for the recorder's video setup attempt.
package video;

import capture.CaptureTarget;

import core.SetupConfig;

public class VideoSetupTask {
    public final VideoRecorder recorder;
    public final CaptureTarget captureTarget;
    public final SetupConfig config;
    public final int attempt;
    public volatile boolean cancelled;

    public VideoSetupTask(VideoRecorder recorder, CaptureTarget captureTarget, SetupConfig config, int attempt) {
        this.recorder = recorder;
        this.captureTarget = captureTarget;
        this.config = config;
        this.attempt = attempt;
    }
}
