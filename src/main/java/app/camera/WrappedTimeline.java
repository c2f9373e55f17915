/*
 * An output holder that forwards time queries to an inner timeline shifted by timeOffsetUs, and
 * that hands itself back to its pool when g is called.
 */
package app.camera;

import java.util.List;

public final class WrappedTimeline extends d2.f_2
		implements z3.c_2 {
	public final int kind;

	public Object owner;

	public z3.c_2 timeline;
	public long timeOffsetUs;

	public WrappedTimeline(w2.b_2 owner) {
		super();
		kind = 1;
		this.owner = owner;
	}

	public WrappedTimeline() {
		super();
		kind = 0;
	}

	@Override
	public final int l() {
		return this.timeline.l();
	}

	@Override
	public final int b(long timeUs) {
		// Example: with an offset of 1,000,000, a query at 1,200,000 asks the inner timeline for
		// 200,000.
		return timeline.b(timeUs - timeOffsetUs);
	}

	@Override
	public final long e(int index) {
		return timeline.e(index) + timeOffsetUs;
	}

	@Override
	public final List i(long timeUs) {
		return timeline.i(timeUs - timeOffsetUs);
	}

	@Override
	public final void g() {
		switch (kind) {
			case 0:
				// Kind 0 holders come from BaseDecoder, whose ChannelHandler owner carries the
				// decoder as its payload.
				var decoder = (BaseDecoder) ((ChannelHandler) owner).payload;
				f();
				decoder.availableOutputs.add(this);
				break;
			default:
				((w2.b_2) owner).m(this);
		}
	}

	@Override
	public final void f() {
		l = 0;
		m = 0L;
		n = false;
		timeline = null;
	}
}
