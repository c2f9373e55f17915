// Stands in for the media library's data spec: the location a data source opens.
package c2;

import android.net.Uri;

public final class k_2 {
    public final Uri a;

    public k_2(Uri uri) {
        this.a = uri;
    }
}
