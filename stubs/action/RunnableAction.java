// Stand-in for the Runnable that runs a ResultTask when a handler gets to it.
package action;

import app.print.task.ResultTask;

public final class RunnableAction implements Runnable {
    public final int kind;
    public final ResultTask task;

    public RunnableAction(int kind, ResultTask task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public void run() {
        task.execute();
    }
}
