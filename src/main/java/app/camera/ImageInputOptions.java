package app.camera;

/** Option names of the image input. */
public final class ImageInputOptions {
    public static final String RAW_CAPTURE = "imageInput.rawCapture";
    public static final String BUFFER_FORMAT = "imageInput.bufferFormat";
}
