// Stand-in for Flutter's method-call handler of a channel.
package handlers;

import calls.MethodCall;

import java.io.IOException;

import results.MethodResult;

public interface MethodCallHandler {
    void onMethodCall(MethodCall call, MethodResult result) throws IOException, InterruptedException;
}
