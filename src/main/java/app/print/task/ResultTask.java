package app.print.task;

import core.BaseTask;

public interface ResultTask extends BaseTask {
   /**
    * Returns the task's result. PrintResultReporter returns Unit.INSTANCE once the callback
    * has been answered.
    */
   Object execute();
}
