package app.encode;

/** The processing step that encodes a captured image; kind picks the form it works on. */
public final class EncodeStep {
    public final int kind;

    public EncodeStep(int kind) {
        this.kind = kind;
    }
}
