// Stand-in for the outcome of a camera call: failed, with its error.
package camera;

public final class CallOutcome {
    public final boolean failed;
    public final Throwable error;

    public CallOutcome(boolean failed, Throwable error) {
        this.failed = failed;
        this.error = error;
    }
}
