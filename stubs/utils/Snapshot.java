// Stands in for a snapshot of a value that an engine evaluates.
package utils;

public final class Snapshot {
    public final Object value;

    public Snapshot(Object value) {
        this.value = value;
    }
}
