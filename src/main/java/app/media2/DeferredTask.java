package app.media2;

/** Work that is asked for (pending) and run later, one run at a time. */
public final class DeferredTask {
    public final Runnable work;
    public volatile boolean pending;
    public volatile boolean running;

    public DeferredTask(Runnable work) {
        this.work = work;
    }

    /** Runs the work; the task is free to run again once it is done. */
    public void execute() {
        try {
            work.run();
        } finally {
            running = false;
        }
    }
}
