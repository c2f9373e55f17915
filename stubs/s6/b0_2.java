// Stands in for the collections library's immutable list.
package s6;

public abstract class b0_2 {
}
