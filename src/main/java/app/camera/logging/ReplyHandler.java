package app.camera.logging;

import functions.Action;

import java.util.List;

import kotlin.Unit;

import webview.ChannelError;

/**
 * A web view channel's reply, picked by kind; kind 26 answers JavaScriptChannel.postMessage. The
 * reply reaches the callback as a t8.d result: a failure for no reply or an error triple, else Unit.
 */
public final class ReplyHandler implements g8.c_2 {
    public final int kind;
    public final Object payload;

    public ReplyHandler(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void c(Object reply) {
        Object result = Unit.INSTANCE;
        if (!(reply instanceof List)) {
            result = new t8.c_2(new ChannelError("channel-error", "Unable to establish connection on channel: "
                    + "'dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage'.", ""));
        } else if (((List) reply).size() > 1) {
            List error = (List) reply;
            result = new t8.c_2(new ChannelError((String) error.get(0), (String) error.get(1), error.get(2)));
        }
        ((Action) payload).accept(new t8.d(result));
    }
}
