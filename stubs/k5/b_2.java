// Stands in for the transport runtime's critical section, run under the store's guard.
package k5;

public interface b_2 {
    Object y();
}
