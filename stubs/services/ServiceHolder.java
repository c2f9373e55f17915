// Stands in for the media library's RTSP message listener (its client in payload), and for a session description (kind 4: headers, description).
package services;

import rtsp.StreamClient;

public final class ServiceHolder {
    public final int kind;
    public final Object payload;
    public final Object extra;

    public ServiceHolder(int kind, Object payload, Object extra) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
    }

    public void onSessionDescription(ServiceHolder description) {
        ((StreamClient) payload).sessionListener.onDescription(description);
    }

    /** A paused session is ready to play again. */
    public void onPaused() {
        ((StreamClient) payload).state = 1;
    }
}
