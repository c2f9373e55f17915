package app.camera;

import java.util.Collections;
import java.util.List;

/**
 * The timeline of one decoded chunk's cues: cues[i] show from timesUs[i] until the next event
 * time; the times are relative to the chunk and ascending.
 */
public final class OutputChunk implements z3.c_2 {
	private final long[] timesUs;
	private final List[] cues;

	public OutputChunk(long[] timesUs, List[] cues) {
		this.timesUs = timesUs;
		this.cues = cues;
	}

	@Override
	public int l() {
		return timesUs.length;
	}

	@Override
	public int b(long timeUs) {
		for (int i = 0; i < timesUs.length; i++) {
			if (timesUs[i] > timeUs) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public long e(int index) {
		return timesUs[index];
	}

	@Override
	public List i(long timeUs) {
		int next = b(timeUs);
		int index = (next == -1 ? timesUs.length : next) - 1;
		return index < 0 ? Collections.emptyList() : cues[index];
	}
}
