// Stands in for the task library's cancel listener.
package p6;

public interface a_2 {
    void e();
}
