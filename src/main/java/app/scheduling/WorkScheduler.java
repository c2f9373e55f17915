package app.scheduling;

/** Schedules the upload work of stored events; handed to EventScheduler. */
public final class WorkScheduler {
}
