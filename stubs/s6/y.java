// Stands in for the collections library's list builder.
package s6;

public abstract class y {
    public abstract y a(Object element);
}
