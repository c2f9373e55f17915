// Stands in for a sync point: its lock, and the count of times it was prepared.
package player;

public final class SyncPoint {
    public final Object lock = new Object();
    public int prepared;

    public void prepare() {
        prepared++;
    }
}
