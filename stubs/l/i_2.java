// Stands in for the camera library's capture session parameters below API 28: the handler callbacks run on.
package l;

import android.os.Handler;

public final class i_2 {
    public final Handler a;

    public i_2(Handler handler) {
        this.a = handler;
    }
}
