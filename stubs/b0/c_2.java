// Stands in for the futures library's callback of a finished future.
package b0;

public interface c_2 {
    void a(Object value);

    void d(Throwable error);
}
