// Stands in for the media player's broadcast receiver: while its config is enabled it may pause the owner's player.
package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class StateReceiver extends BroadcastReceiver {
    public final Config config = new Config();
    public final Owner owner = new Owner();

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public static final class Config {
        public volatile boolean enabled;
    }

    public static final class Owner {
        public final Player player = new Player();
    }

    public static final class Player {
        public boolean playWhenReady = true;
        public int changeReason;

        public void update(int reason, boolean playWhenReady) {
            this.changeReason = reason;
            this.playWhenReady = playWhenReady;
        }
    }
}
