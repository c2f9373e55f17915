// Stands in for a player engine: evaluates a snapshot under its config, the last result pending.
package player;

import java.util.concurrent.atomic.AtomicReference;

import utils.Snapshot;

public final class Engine {
    public final AtomicReference pending = new AtomicReference();
    public Object config;

    public Object evaluate(Snapshot snapshot, Object config, int flags) {
        return snapshot.value;
    }
}
