package app.print.task;

import core.BaseTask;

/**
 * Adds no methods of its own to BaseTask.
 */
public interface PrintTask extends BaseTask {
}
