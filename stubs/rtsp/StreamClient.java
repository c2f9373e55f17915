// Stands in for the media library's RTSP client: its session state and the requests it has in flight.
package rtsp;

import android.net.Uri;
import android.util.SparseArray;

import auth.UserInfo;
import collect.ArrayFrozenMap;
import java.util.ArrayDeque;
import playback.SessionListener;
import shared.MessageSender;

public final class StreamClient {
    public static final String TRANSPORT = "RTP/AVP/TCP;unicast;interleaved=0-1";

    public final MessageSender sender = new MessageSender(1, 0);
    public final SparseArray pendingRequests = new SparseArray();
    public final ArrayDeque<Uri> pendingTracks = new ArrayDeque<>();
    public final SessionListener sessionListener;
    public final SessionListener playbackListener;
    public final String userAgent;
    public final MessageWriter channel;
    public Uri uri;
    public UserInfo credentials;
    public MessageUtil.AuthInfo authInfo;
    public boolean authorizationTried;
    public String sessionId;
    public long timeoutMs = 60000;
    public long pendingSeekPositionUs;
    public KeepAlive keepAlive;
    // -1 closed, 0 init, 1 ready, 2 playing.
    public int state;

    public StreamClient(SessionListener sessionListener, SessionListener playbackListener, String userAgent, Uri uri, MessageWriter channel) {
        this.sessionListener = sessionListener;
        this.playbackListener = playbackListener;
        this.userAgent = userAgent;
        this.uri = uri;
        this.channel = channel;
        channel.client = this;
        this.credentials = MessageUtil.parseUserInfo(uri);
        sender.second = this;
    }

    public static void reportError(StreamClient client, Throwable error) {
        client.sessionListener.onFailure(String.valueOf(error.getMessage()), error);
    }

    /** Sends SETUP for the next track waiting for one. */
    public void setupNextTrack() {
        Uri track = pendingTracks.poll();
        if (track != null) {
            // Every track gets this one fixed TCP transport here, whereas the media library's
            // client sends each track's own negotiated transport.
            sender.send(sender.buildRequest(10, sessionId, ArrayFrozenMap.create(1, new Object[]{"Transport", TRANSPORT}, null), track));
        }
    }
}
