/*
 * Bundles what event scheduling needs: the executor work runs on, the backend lookup, the work
 * scheduler and two store accesses. All are fixed at construction.
 */
package app.dispatching;

import app.backends.BackendLookup;
import app.runtime.StoreAccess;
import app.scheduling.WorkScheduler;

import java.util.concurrent.Executor;

/** Schedules the sending of events: runs on executor, finds backends, stores events and schedules work. */
public final class EventScheduler {
    public final Executor executor;
    public final BackendLookup backendLookup;
    public final WorkScheduler workScheduler;
    public final StoreAccess store;
    public final StoreAccess guard;

    /**
     * store and guard share a type, so only argument order tells them apart, and a swap still
     * compiles.
     */
    public EventScheduler(Executor executor, BackendLookup backendLookup, WorkScheduler workScheduler, StoreAccess store, StoreAccess guard) {
        this.executor = executor;
        this.backendLookup = backendLookup;
        this.workScheduler = workScheduler;
        this.store = store;
        this.guard = guard;
    }
}
