// Stands in for an open media stream.
package streams;

import java.io.Closeable;

public class StreamHandle implements Closeable {
    public boolean closed;

    @Override
    public void close() {
        closed = true;
    }
}
