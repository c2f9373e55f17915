package app.camera.logging;

import app.print.task.ResultMapper;

import java.util.List;

import kotlin.Unit;

/** Kind 27: turns the reply of a web-view removeStrongReference message into a result for its callback. */
public final class ReplyAdapter implements g8.c_2 {
    public final int kind;
    public final ResultMapper callback;

    public ReplyAdapter(int kind, ResultMapper callback) {
        this.kind = kind;
        this.callback = callback;
    }

    /** A reply that is not a list means the channel was not reached; a list of more than one holds an error. */
    @Override
    public void c(Object reply) {
        Object outcome = Unit.INSTANCE;
        if (!(reply instanceof List)) {
            outcome = new t8.c_2(new l8.u_2("channel-error", "Unable to establish connection on channel: "
                    + "'dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference'.", ""));
        } else if (((List) reply).size() > 1) {
            List error = (List) reply;
            outcome = new t8.c_2(new l8.u_2((String) error.get(0), (String) error.get(1), (String) error.get(2)));
        }
        callback.map(new t8.d(outcome));
    }
}
