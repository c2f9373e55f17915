package app.stage;

import app.camera.PhotoCaptureConfig;

/** Copies a use case config's options into a capture config builder. */
public final class OptionUnpacker {
    public void unpack(PhotoCaptureConfig config, CaptureConfigBuilder builder) {
        builder.options.putAll(config.options);
    }
}
