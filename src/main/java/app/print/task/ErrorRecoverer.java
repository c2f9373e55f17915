package app.print.task;

import core.BaseTask;

public interface ErrorRecoverer extends BaseTask {
   /**
    * Receives the thrown error and two further values and returns a result.
    */
   Object recover(Throwable error, Object first, Object second);
}
