// Stands in for the emoji library's metadata repository: the emoji typeface and its metadata.
package emojidata;

import android.graphics.Typeface;

import java.nio.ByteBuffer;

public final class Wrapper {
    public final Typeface typeface;
    public final ByteBuffer metadata;

    public Wrapper(Typeface typeface, ByteBuffer metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
