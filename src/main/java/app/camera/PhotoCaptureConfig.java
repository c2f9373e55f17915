package app.camera;

import java.util.Map;

/** The options of a still capture, keyed by the option names, and the camera's input format. */
public final class PhotoCaptureConfig {
    public static final String OUTPUT_FORMAT = "photo.outputFormat";
    public static final String IMAGE_PROCESSOR = "photo.imageProcessor";

    public final Map options;
    public final int inputFormat;

    public PhotoCaptureConfig(Map options, int inputFormat) {
        this.options = options;
        this.inputFormat = inputFormat;
    }

    public Object retrieveOption(String key, Object defaultValue) {
        return options.containsKey(key) ? options.get(key) : defaultValue;
    }

    public int getInputFormat() {
        return inputFormat;
    }
}
