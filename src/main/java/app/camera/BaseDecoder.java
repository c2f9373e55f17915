/*
 * Decodes timed input through fixed pools of ten input buffers and two output holders, which are
 * created once and reused. A caller takes an input with d, fills it, and hands it back with e,
 * which either queues it by timestamp or returns it to the pool. c drains queued inputs up to
 * readPositionUs, runs the subclass hooks on each, and wraps any chunk they produce in an output
 * holder. Holders come back through WrappedTimeline.g, and flush returns every queued and pending
 * input to the pool.
 */
package app.camera;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

import k6.te;

public abstract class BaseDecoder implements z3.d {
	public final ArrayDeque availableBuffers;
	public final ArrayDeque availableOutputs;
	public final PriorityQueue queuedInputs;

	/**
	 * Input lent out by d. Only one can be out at a time, and e must receive this same object
	 * back.
	 */
	public TimestampedBuffer pendingInput;
	/**
	 * Each queued input gets this number so that equal timestamps keep their arrival order in
	 * queuedInputs.
	 */
	public long nextSequence;
	public long startPositionUs;
	public long readPositionUs;

	public BaseDecoder() {
		int capacity = 10;
		availableBuffers = new ArrayDeque();
		for (int i = 0; i < capacity; i++) {
			availableBuffers.add(new TimestampedBuffer(1));
		}
		availableOutputs = new ArrayDeque();
		for (int i = 0; i < 2; i++) {
			// An owner of kind 0 whose payload is this decoder lets WrappedTimeline.g put the
			// holder back into availableOutputs.
			ChannelHandler handler = new ChannelHandler(0, this);
			WrappedTimeline output = new WrappedTimeline();
			output.owner = handler;
			availableOutputs.add(output);
		}
		queuedInputs = new PriorityQueue();
		// Long.MIN_VALUE + 1 marks an unset start, so e queues every input until a is called.
		startPositionUs = -9223372036854775807L;
	}

	@Override
	public final void a(long startTimeUs) {
		startPositionUs = startTimeUs;
	}

	@Override
	public final void b(long readPositionUs) {
		this.readPositionUs = readPositionUs;
	}

	@Override
	public final Object d() {
		te.p(pendingInput == null);
		if (availableBuffers.isEmpty()) {
			return null;
		}
		pendingInput = (TimestampedBuffer) availableBuffers.pollFirst();
		return pendingInput;
	}

	@Override
	public final void e(z3.h_2 buffer) {
		te.d(buffer == pendingInput);
		TimestampedBuffer timestampedBuffer = (TimestampedBuffer) buffer;
		// Example: with a start of 1,000,000, an input at 900,000 without flag 4 is reset and
		// pooled, while an input at 1,000,000 is queued.
		if (timestampedBuffer.d(4)
				|| timestampedBuffer.q == Long.MIN_VALUE
				|| startPositionUs == -9223372036854775807L
				|| timestampedBuffer.q >= startPositionUs) {
			timestampedBuffer.sequenceNumber = nextSequence++;
			queuedInputs.add(timestampedBuffer);
		} else {
			timestampedBuffer.f();
			availableBuffers.add(timestampedBuffer);
		}
		pendingInput = null;
	}

	@Override
	public void flush() {
		nextSequence = 0L;
		readPositionUs = 0L;
		while (!queuedInputs.isEmpty()) {
			TimestampedBuffer buffer = (TimestampedBuffer) queuedInputs.poll();
			buffer.f();
			availableBuffers.add(buffer);
		}
		if (pendingInput != null) {
			pendingInput.f();
			availableBuffers.add(pendingInput);
			pendingInput = null;
		}
	}

	@Override
	public WrappedTimeline c() {
		if (!availableOutputs.isEmpty()) {
			while (true) {
				if (queuedInputs.isEmpty()) {
					return null;
				}
				TimestampedBuffer buffer = (TimestampedBuffer) queuedInputs.peek();
				// Inputs later than readPositionUs stay queued for a later call, and this call
				// returns null.
				if (buffer.q > readPositionUs) {
					break;
				}
				TimestampedBuffer nextBuffer = (TimestampedBuffer) queuedInputs.poll();
				// A flag-4 input yields an output holder carrying flag 4 and no chunk.
				if (nextBuffer.d(4)) {
					WrappedTimeline output = (WrappedTimeline) availableOutputs.pollFirst();
					output.a(4);
					nextBuffer.f();
					availableBuffers.add(nextBuffer);
					return output;
				}
				processSkippedBuffer(nextBuffer);
				if (shouldOutputBuffer()) {
					OutputChunk chunk = createOutputChunk();
					WrappedTimeline output = (WrappedTimeline) availableOutputs.pollFirst();
					// Both the output timestamp and the offset take the input's time, so times in
					// the chunk are read relative to it.
					output.m = nextBuffer.q;
					output.timeline = chunk;
					output.timeOffsetUs = output.m;
					nextBuffer.f();
					availableBuffers.add(nextBuffer);
					return output;
				}
				nextBuffer.f();
				availableBuffers.add(nextBuffer);
			}
			return null;
		}
		return null;
	}

	public abstract void processSkippedBuffer(TimestampedBuffer buffer);

	public abstract boolean shouldOutputBuffer();

	public abstract OutputChunk createOutputChunk();

	@Override
	public void release() {}
}
