package app.pipeline;

/** Consumes what reaches a processing stage: mode 0 captured input, 1 errors. */
public final class ProcessingConsumer {
    public final ProcessingStage stage;
    public final int mode;

    public ProcessingConsumer(ProcessingStage stage, int mode) {
        this.stage = stage;
        this.mode = mode;
    }
}
