// Stands in for the camera library's settable future; m is one already answered with null.
package b0;

import com.google.common.util.concurrent.AbstractFuture;

import java.util.concurrent.Executor;

public class m_2 extends AbstractFuture<Object> implements w6.d {
	public static final m_2 m = new m_2();

	static {
		m.b(null);
	}

	/** Answers the value; false when already answered. */
	public boolean b(Object result) {
		return set(result);
	}

	/** Fails with the error; false when already answered. */
	public boolean c(Throwable failure) {
		return setException(failure);
	}

	@Override
	public void a(Runnable listener, Executor executor) {
		addListener(listener, executor);
	}
}
