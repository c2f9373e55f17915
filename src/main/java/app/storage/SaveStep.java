package app.storage;

/** The processing step that saves a captured image; kind picks the form it works on. */
public final class SaveStep {
    public final int kind;

    public SaveStep(int kind) {
        this.kind = kind;
    }
}
