// Stands in for the web view plugin's JavaScript channel: its proxy API.
package webview;

public final class JsChannel {
    public final ChannelApi api;

    public JsChannel(ChannelApi api) {
        this.api = api;
    }
}
