package app.camera;

/** Option names of a use case. */
public final class UseCaseOptions {
    public static final String UNPACKER = "useCase.captureConfigUnpacker";
}
