/*
 * Kotlin function type that receives an error and two values and returns an object.
 */
package app.print.task;

import kotlin.Function;

public interface ErrorRecoverer extends Function {
   Object recover(Throwable error, Object first, Object second);
}
