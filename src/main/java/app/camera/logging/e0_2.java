package app.camera.logging;

import app.print.task.ResultMapper;

/** The reply callback of the other channels: the same as d0_2 under another name. */
public final class e0_2 extends d0_2 {
	public e0_2(ResultMapper mapper) {
		super(mapper);
	}
}
