package app.tasks;

/** Camera checks by kind, run on the camera executor; 1 answers whether a repeating request runs. */
public final class f_2 implements Runnable {
	public final n_2 camera;
	public final z0.h_2 completer;
	public final int kind;

	public f_2(n_2 camera, z0.h_2 completer, int kind) {
		this.camera = camera;
		this.completer = completer;
		this.kind = kind;
	}

	@Override
	public void run() {
		if (kind == 1) {
			completer.b(camera.repeatingRequestAvailable);
		}
	}
}
