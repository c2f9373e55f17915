package app.workers;

import java.util.concurrent.Executor;
import java.util.concurrent.ForkJoinPool;

/** Runs work on the shared pool when no executor was configured. */
public final class FallbackExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        ForkJoinPool.commonPool().execute(command);
    }
}
