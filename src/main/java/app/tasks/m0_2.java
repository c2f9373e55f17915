package app.tasks;

import java.util.concurrent.ScheduledExecutorService;

/** A capture pipeline's step: the camera d_2, the scheduler c and the wait for a result g in ns. */
public final class m0_2 {
	public final n_2 d_2;
	public final ScheduledExecutorService c;
	public final long g;

	public m0_2(n_2 camera, ScheduledExecutorService scheduler, long timeoutNs) {
		d_2 = camera;
		c = scheduler;
		g = timeoutNs;
	}
}
