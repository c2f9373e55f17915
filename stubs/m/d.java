// Stands in for the camera library's dynamic ranges without device profiles: standard range only.
package m;

import app.media.CallbackDispatcher;

public final class d {
    public static final CallbackDispatcher a = new CallbackDispatcher(9, new d());
}
