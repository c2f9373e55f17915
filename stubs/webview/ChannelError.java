// Stands in for the web view plugin's FlutterError: l8.u_2 under another name.
package webview;

public final class ChannelError extends l8.u_2 {
    public ChannelError(String code, String message, Object details) {
        super(code, message, details);
    }
}
