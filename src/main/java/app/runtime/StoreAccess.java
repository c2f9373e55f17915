package app.runtime;

/** The event store and the guard that serialises access to it; handed to EventScheduler. */
public final class StoreAccess {
}
