// Stands in for the recorder's runnables; kind 11 runs a video setup again with the task's target and config.
package dispatch;

import capture.CaptureTarget;
import core.SetupConfig;
import video.VideoSetupTask;

public final class DispatchRunnable implements Runnable {
    public final VideoSetupTask task;
    public final CaptureTarget target;
    public final SetupConfig config;
    public final int kind;

    public DispatchRunnable(VideoSetupTask task, CaptureTarget target, SetupConfig config, int kind) {
        this.task = task;
        this.target = target;
        this.config = config;
        this.kind = kind;
    }

    @Override
    public void run() {
        task.recorder.setupVideo(target, config);
    }
}
