// Stands in for the camera library's timeout resolver: passes on a completer's future, or gives up after timeoutMs.
package b0;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class f_2 implements z0.i_2 {
	public final z0.h_2 source;
	public final ScheduledExecutorService scheduler;
	public final long timeoutMs;
	/** Kind 1 answers null on a timeout; any other kind fails with a TimeoutException. */
	public final int kind;

	public f_2(z0.h_2 source, ScheduledExecutorService scheduler, long timeoutMs, int kind) {
		this.source = source;
		this.scheduler = scheduler;
		this.timeoutMs = timeoutMs;
		this.kind = kind;
	}

	@Override
	public Object j(z0.h_2 completer) {
		source.l.a(() -> {
			try {
				completer.b(source.l.get());
			} catch (Exception e) {
				completer.c(e.getCause() != null ? e.getCause() : e);
			}
		}, Runnable::run);
		scheduler.schedule(() -> {
			if (kind == 1) {
				completer.b(null);
			} else {
				completer.c(new TimeoutException("Future didn't finish within " + timeoutMs + " ms"));
			}
		}, timeoutMs, TimeUnit.MILLISECONDS);
		return "timeout " + timeoutMs + " ms";
	}
}
