// Stands in for the media library's RTSP keep-alive: an OPTIONS request sent every interval on the main looper.
package rtsp;

import android.os.Handler;
import android.os.Looper;

import collect.ArrayFrozenMap;

public final class KeepAlive implements Runnable {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final StreamClient client;
    public final long intervalMs;
    public boolean running;

    public KeepAlive(StreamClient client, long intervalMs) {
        this.client = client;
        this.intervalMs = intervalMs;
    }

    @Override
    public void run() {
        client.sender.send(client.sender.buildRequest(4, client.sessionId, ArrayFrozenMap.create(0, new Object[0], null), client.uri));
        handler.postDelayed(this, intervalMs);
    }
}
