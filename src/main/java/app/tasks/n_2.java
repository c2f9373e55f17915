package app.tasks;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;

/** The camera control: its executor c, its capture-result listeners, and whether a repeating request runs. */
public final class n_2 {
	public final Executor c;
	public final Set<o0_2> listeners = new CopyOnWriteArraySet<>();
	public volatile boolean repeatingRequestAvailable;

	public n_2(Executor executor) {
		c = executor;
	}

	/** Registers a capture-result listener. */
	public void s(o0_2 listener) {
		listeners.add(listener);
	}
}
