package app.core;

/** Told of each image that arrives; kind picks the role of its target (14: a capture stage). */
public final class ImageAvailableListener {
    public final int kind;
    public final Object target;

    public ImageAvailableListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
