/*
 * Keeps one selected track. When r reports the current index as excluded at the current time, it
 * switches to the highest-index track that is not excluded.
 */
package app.media;

import android.os.SystemClock;

import java.util.List;

import r.x0_2;

import x1.q0_2;

public final class TrackBlacklistSelector extends x2.c_2 {

    public int selectedIndex;

    public TrackBlacklistSelector(q0_2 group, int[] tracks) {
        super(group, tracks);
    }

    @Override
    public final void i(long position, long buffered, long available, List list, v2.m_2[] iterators) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (!r(elapsedRealtime, this.selectedIndex)) {
            return;
        }
        // Scans from b-1 downward, e.g. with b=4, current index 3 excluded and index 2 available,
        // index 2 is selected.
        for (int i = this.b - 1; i >= 0; i--) {
            if (!r(elapsedRealtime, i)) {
                this.selectedIndex = i;
                return;
            }
        }
        // Reached only when every track is excluded.
        x0_2.p();
    }

    @Override
    public final Object p() {
        return null;
    }

    @Override
    public final int m() {
        return 0;
    }

    @Override
    public final int n() {
        return this.selectedIndex;
    }
}
