// Stands in for the dependency-injection library's provider of one value.
package m4;

public interface c_2 {
    Object get();
}
