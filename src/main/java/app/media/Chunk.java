package app.media;

import android.net.Uri;

/** A media chunk of a stream, loaded from the playlist at playlistUrl. */
public final class Chunk {
    public final Uri playlistUrl;

    public Chunk(Uri playlistUrl) {
        this.playlistUrl = playlistUrl;
    }
}
