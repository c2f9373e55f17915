/*
 * Carries the setup of one capture stage. The image size, input format, output formats,
 * bare-reader choice and the request and error slots are fixed by the constructor. The two capture
 * callbacks and the three deferred surfaces are plain mutable fields.
 */
package app.pipeline;

import android.util.Size;

import app.camera.CaptureCallback;
import app.camera.DeferredSurface;
import app.edge.ConsumerSlot;

import java.util.List;

/** What a capture stage takes in: the surfaces the camera draws into, their callbacks, and the request and error slots. */
public final class StageInput {
    public final Size size;
    public final int inputFormat;
    public final List formats;
    public final boolean useBareReader;
    public final ConsumerSlot requestSlot;
    public final ConsumerSlot errorSlot;
    /**
     * The constructor sets none of these five fields, so each stays null until other code assigns
     * it.
     */
    public CaptureCallback captureCallback;
    public CaptureCallback secondaryCaptureCallback;
    public DeferredSurface surface;
    public DeferredSurface secondarySurface;
    public DeferredSurface auxiliarySurface;

    public StageInput(Size size, int inputFormat, List formats, boolean useBareReader, ConsumerSlot requestSlot, ConsumerSlot errorSlot) {
        this.size = size;
        this.inputFormat = inputFormat;
        this.formats = formats;
        this.useBareReader = useBareReader;
        this.requestSlot = requestSlot;
        this.errorSlot = errorSlot;
    }
}
