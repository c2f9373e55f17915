// Stands in for the web view plugin's proxy API: its registrar.
package webview;

import plugin.Registrar;

public final class ChannelApi {
    public final Registrar registrar;

    public ChannelApi(Registrar registrar) {
        this.registrar = registrar;
    }
}
