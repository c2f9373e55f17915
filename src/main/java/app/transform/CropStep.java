package app.transform;

/** The processing step that crops a captured image; kind picks the form it works on. */
public final class CropStep {
    public final int kind;

    public CropStep(int kind) {
        this.kind = kind;
    }
}
