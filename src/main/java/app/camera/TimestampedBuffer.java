/*
 * An input buffer that carries a sequence number so that BaseDecoder's priority queue can order
 * it.
 */
package app.camera;

public final class TimestampedBuffer extends z3.h_2
		implements Comparable {
	public long sequenceNumber;

	public TimestampedBuffer(int bufferReplacementMode) {
		super(bufferReplacementMode);
	}

	@Override
	public final int compareTo(Object other) {
		TimestampedBuffer otherBuffer = (TimestampedBuffer) other;

		// Flag-4 buffers sort last. Otherwise earlier q comes first, then lower sequenceNumber,
		// e.g. equal q with 3 against 5 gives -1.
		if (d(4) != otherBuffer.d(4)) {
			return d(4) ? 1 : -1;
		}
		long differenceUs = q - otherBuffer.q;
		if (differenceUs == 0L) {
			differenceUs = sequenceNumber - otherBuffer.sequenceNumber;
			if (differenceUs == 0) {
				return 0;
			}
		}
		return differenceUs > 0 ? 1 : -1;
	}
}
