// Stands in for the task library's success listener.
package p6;

public interface d {
    void a(Object result);
}
