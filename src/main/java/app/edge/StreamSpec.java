package app.edge;

import android.util.Size;

/** The stream an edge carries. */
public final class StreamSpec {
    public final Size resolution;

    public StreamSpec(Size resolution) {
        this.resolution = resolution;
    }
}
