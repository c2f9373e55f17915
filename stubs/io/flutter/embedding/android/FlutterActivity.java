// Stand-in for Flutter's host activity: keeps the app's method channels by name and takes the Dart side's calls.
package io.flutter.embedding.android;

import android.app.Activity;

import calls.MethodCall;

import handlers.MethodCallHandler;

import java.util.HashMap;
import java.util.Map;

import results.MethodResult;

public class FlutterActivity extends Activity {
    public final Map<String, MethodCallHandler> channels = new HashMap<>();

    public void registerChannel(String name, MethodCallHandler handler) {
        channels.put(name, handler);
    }

    /** A call from the Dart side; a channel with no handler answers notImplemented, a thrown error answers "error". */
    public void invokeMethod(String channel, String method, Object arguments, MethodResult result) {
        MethodCallHandler handler = channels.get(channel);
        if (handler == null) {
            result.notImplemented();
            return;
        }
        try {
            handler.onMethodCall(new MethodCall(method, arguments), result);
        } catch (Exception e) {
            result.error("error", e.getMessage(), null);
        }
    }
}
