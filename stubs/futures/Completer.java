// Stands in for the concurrent-futures completer (z0.h_2) under another name.
package futures;

public final class Completer extends z0.h_2 {
    public boolean set(Object value) {
        return b(value);
    }

    public boolean setException(Throwable failure) {
        return c(failure);
    }
}
