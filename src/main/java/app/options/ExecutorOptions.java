package app.options;

/** Option names of the executors a use case runs on. */
public final class ExecutorOptions {
    public static final String EXECUTOR = "executor.processing";
}
