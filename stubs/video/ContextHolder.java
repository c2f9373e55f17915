// Stands in for the recorder's holder of a completer to resolve.
package video;

public final class ContextHolder {
    public final Object completer;

    public ContextHolder(Object completer) {
        this.completer = completer;
    }
}
