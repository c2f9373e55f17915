package app.print.task;

import kotlin.Function;

public interface ResultTask extends Function {
   /**
    * Returns the task's result. PrintResultReporter returns Unit.INSTANCE once the callback
    * has been answered.
    */
   Object execute();
}
