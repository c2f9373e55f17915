package app.pipeline;

import app.stage.CaptureStage;

/** Consumes what reaches a capture stage: mode 0 requests for tracked readers, 1 for a bare reader, 2 errors. */
public final class CaptureConsumer {
    public final CaptureStage stage;
    public final int mode;

    public CaptureConsumer(CaptureStage stage, int mode) {
        this.stage = stage;
        this.mode = mode;
    }
}
