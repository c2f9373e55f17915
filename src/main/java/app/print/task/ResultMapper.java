package app.print.task;

import core.BaseTask;

public interface ResultMapper extends BaseTask {
   /**
    * Takes one value and returns a result.
    */
   Object map(Object value);
}
