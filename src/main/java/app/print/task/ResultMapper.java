/*
 * Kotlin function type that turns one value into another.
 */
package app.print.task;

import kotlin.Function;

public interface ResultMapper extends Function {
   Object map(Object value);
}
