// Stands in for a function that takes one value.
package functions;

public interface Action {
    void accept(Object value);
}
