package app.tasks;

/** Camera runnables by kind; 3 takes listener b off camera a once its result has come. */
public final class r_2 implements Runnable {
	public final int kind;
	public final Object a;
	public final Object b;

	public r_2(int kind, Object a, Object b) {
		this.kind = kind;
		this.a = a;
		this.b = b;
	}

	@Override
	public void run() {
		if (kind == 3) {
			((n_2) a).listeners.remove((o0_2) b);
		}
	}
}
