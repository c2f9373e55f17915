package app.media;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

import playlist.PlaylistBundle;

/** A stream's playlists: its tracker keeps one bundle per playlist URL. */
public final class PlaylistSource {
    public final Tracker tracker = new Tracker();

    public static final class Tracker {
        public final Map<Uri, PlaylistBundle> bundles = new HashMap<>();
    }
}
