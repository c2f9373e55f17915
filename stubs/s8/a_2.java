// Stands in for the dependency-injection library's provider.
package s8;

public interface a_2 {
    Object get();
}
