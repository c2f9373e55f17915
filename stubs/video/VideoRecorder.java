// Stands in for the camera library's recorder: its executor, the future a setup waits on, and the last setup it ran.
package video;

import capture.CaptureTarget;

import core.SetupConfig;

import java.util.concurrent.Executor;

public class VideoRecorder {
    public final Executor executor;
    public final b0.m_2 setup = new b0.m_2();
    public CaptureTarget target;
    public SetupConfig config;

    public VideoRecorder(Executor executor) {
        this.executor = executor;
    }

    public b0.m_2 setupFuture() {
        return setup;
    }

    public void setupVideo(CaptureTarget target, SetupConfig config) {
        this.target = target;
        this.config = config;
    }
}
