package app.options;

/** Option names of a capture target. */
public final class TargetOptions {
    public static final String TARGET_NAME = "target.name";
}
