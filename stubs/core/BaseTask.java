// Stands in for the task library's base interface of the print tasks; it declares nothing.
package core;

public interface BaseTask {}
