package app.pipeline;

import app.edge.ConsumerSlot;

import java.util.List;

/** What a capture stage hands to processing: the image and error slots, the input format and the output formats. */
public final class StageOutput {
    public final ConsumerSlot imageSlot;
    public final ConsumerSlot errorSlot;
    public final int inputFormat;
    public final List formats;

    public StageOutput(ConsumerSlot imageSlot, ConsumerSlot errorSlot, int inputFormat, List formats) {
        this.imageSlot = imageSlot;
        this.errorSlot = errorSlot;
        this.inputFormat = inputFormat;
        this.formats = formats;
    }
}
