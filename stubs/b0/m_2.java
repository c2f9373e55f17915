// Stands in for the camera library's settable future; m is one already answered with null.
package b0;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class m_2 implements w6.d {
	public static final m_2 m = new m_2();

	static {
		m.b(null);
	}

	private final CountDownLatch done = new CountDownLatch(1);
	private final List<Object[]> listeners = new ArrayList<>();
	private Object value;
	private Throwable error;
	private boolean cancelled;

	/** Answers the value; false when already answered. */
	public boolean b(Object result) {
		return finish(result, null, false);
	}

	/** Fails with the error; false when already answered. */
	public boolean c(Throwable failure) {
		return finish(null, failure, false);
	}

	private boolean finish(Object result, Throwable failure, boolean cancel) {
		List<Object[]> toRun;
		synchronized (this) {
			if (done.getCount() == 0) {
				return false;
			}
			value = result;
			error = failure;
			cancelled = cancel;
			done.countDown();
			toRun = new ArrayList<>(listeners);
			listeners.clear();
		}
		for (Object[] l : toRun) {
			((Executor) l[1]).execute((Runnable) l[0]);
		}
		return true;
	}

	@Override
	public void a(Runnable listener, Executor executor) {
		synchronized (this) {
			if (done.getCount() != 0) {
				listeners.add(new Object[] {listener, executor});
				return;
			}
		}
		executor.execute(listener);
	}

	public void addListener(Runnable listener, Executor executor) {
		a(listener, executor);
	}

	@Override
	public boolean cancel(boolean mayInterrupt) {
		return finish(null, null, true);
	}

	@Override
	public boolean isCancelled() {
		return cancelled;
	}

	@Override
	public boolean isDone() {
		return done.getCount() == 0;
	}

	@Override
	public Object get() throws InterruptedException, ExecutionException {
		done.await();
		return outcome();
	}

	@Override
	public Object get(long timeout, TimeUnit unit)
			throws InterruptedException, ExecutionException, TimeoutException {
		if (!done.await(timeout, unit)) {
			throw new TimeoutException();
		}
		return outcome();
	}

	private Object outcome() throws ExecutionException {
		if (cancelled) {
			throw new CancellationException();
		}
		if (error != null) {
			throw new ExecutionException(error);
		}
		return value;
	}
}
