package app.print.task;

import kotlin.Function;

/**
 * Adds no methods of its own to Function.
 */
public interface PrintTask extends Function {
}
