// Stand-in for Flutter's method-channel result: the one reply to a Dart call.
package results;

public interface MethodResult {
    void success(Object result);

    void error(String code, String message, Object details);

    void notImplemented();
}
