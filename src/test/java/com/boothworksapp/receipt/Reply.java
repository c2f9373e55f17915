package com.boothworksapp.receipt;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.shadows.ShadowLooper;

import results.MethodResult;

/** The Dart side of one call: sends it through the activity's channel and keeps the reply. */
final class Reply implements MethodResult {
    int replies;
    Object value;
    String code;
    boolean notImplemented;

    static Reply call(MainActivity activity, String channel, String method, Object... keysAndValues) {
        Map<String, Object> arguments = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            arguments.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        Reply reply = new Reply();
        activity.invokeMethod(channel, method, arguments, reply);
        return reply;
    }

    /** Waits for a reply that a worker thread posts to the main looper. */
    Reply await() throws InterruptedException {
        for (int i = 0; i < 200 && replies == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return this;
    }

    @Override
    public void success(Object result) {
        replies++;
        value = result;
    }

    @Override
    public void error(String code, String message, Object details) {
        replies++;
        this.code = code;
        value = message;
    }

    @Override
    public void notImplemented() {
        replies++;
        notImplemented = true;
    }
}
