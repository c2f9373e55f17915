package app.stage;

import app.core.SafeCloseReader;
import app.pipeline.StageInput;
import app.pipeline.StageOutput;

/** Receives camera images for the current request through its readers, and hands them on. */
public final class CaptureStage {
    public Object request;
    public Object bareReader;
    public StageInput input;
    public StageOutput output;
    public SafeCloseReader primaryReader;
    public SafeCloseReader secondaryReader;
}
