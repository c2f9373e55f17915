package app.backends;

/** Finds the transport backend an event is sent through; handed to EventScheduler. */
public final class BackendLookup {
}
