// Stands in for the player's listener of an RTSP session: its description, its start and its failure.
package playback;

import collect.FrozenList;
import services.ServiceHolder;

public interface SessionListener {
    void onFailure(String message, Throwable cause);

    void onDescription(ServiceHolder description);

    void onPlaybackStarted(long startPositionUs, FrozenList trackTimings);
}
