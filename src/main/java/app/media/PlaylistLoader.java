package app.media;

import loading.Holder;

/** Loads chunks; its callback holder's owner is the PlaylistSource whose playlists they come from. */
public final class PlaylistLoader {
    public final Holder callback;

    public PlaylistLoader(Holder callback) {
        this.callback = callback;
    }
}
