package app.tasks;

import java.util.function.Consumer;

/** Hands the framework's answer to a key event, whether it was handled, to its callback. */
public final class c2_2 {
	public final Consumer<Boolean> callback;

	public c2_2(Consumer<Boolean> callback) {
		this.callback = callback;
	}

	public void f(boolean handled) {
		callback.accept(handled);
	}
}
