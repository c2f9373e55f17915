// Stands in for the media library's media playlist bundle: loads its playlist, with a pending-load flag.
package playlist;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public final class PlaylistBundle {
    public final Uri url;
    public final List<Uri> loads = new ArrayList<>();
    public boolean loadPending;

    public PlaylistBundle(Uri url) {
        this.url = url;
    }

    public void load(boolean now) {
        loadPlaylist(url);
    }

    public void loadPlaylist(Uri uri) {
        loads.add(uri);
    }
}
