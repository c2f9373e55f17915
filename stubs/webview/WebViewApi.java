// Stands in for the web-view plug-in's generated API: the messenger it sends through and its codec, made once.
package webview;

import codecs.Codec;

import messaging.Messenger;

public class WebViewApi {
    public static final LazyCodec codec = new LazyCodec();
    public final Messenger messenger;

    public WebViewApi(Messenger messenger) {
        this.messenger = messenger;
    }

    public static final class LazyCodec {
        private Codec value;

        public synchronized Object getValue() {
            if (value == null) value = new Codec();
            return value;
        }
    }
}
