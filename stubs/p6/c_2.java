// Stands in for the task library's failure listener.
package p6;

public interface c_2 {
    void D(Exception exception);
}
