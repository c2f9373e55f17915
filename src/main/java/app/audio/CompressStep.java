package app.audio;

import java.util.List;

/** The processing step that compresses a captured image, told the device's quirks. */
public final class CompressStep {
    public final List quirks;

    public CompressStep(List quirks) {
        this.quirks = quirks;
    }
}
