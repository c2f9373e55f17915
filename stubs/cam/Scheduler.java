// Stands in for the camera library's scheduler: runs each job submitted on its executor.
package cam;

import java.util.concurrent.Executor;

public final class Scheduler {
    public final Executor executor;

    public Scheduler(Executor executor) {
        this.executor = executor;
    }

    public void submit(Job job) {
        executor.execute(job);
    }
}
