package app.decode;

/** The processing step that decodes YUV input before the image is encoded. */
public final class DecodeStep {
}
