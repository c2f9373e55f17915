package app.workers;

import app.providers.ValueProvider;
import app.scheduling.WorkScheduler;

/** Provides a new work scheduler on each call. */
public final class SchedulerProvider implements ValueProvider {
    @Override
    public Object get() {
        return new WorkScheduler();
    }
}
