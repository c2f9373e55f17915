// Stands in for the camera library's camera device parameters below API 28: the handler callbacks run on.
package l;

import android.os.Handler;

public final class n_2 {
    public final Handler a;

    public n_2(Handler handler) {
        this.a = handler;
    }
}
