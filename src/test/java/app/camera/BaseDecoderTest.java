/*
 * Tests a decoder base class through a subclass whose skip hook counts calls, whose output check
 * passes on odd counts, and whose chunks always carry cues at 0 and 10 µs. The queue helper casts
 * the result of d to a TimestampedBuffer, sets its q and flag value, and passes it back to e, so
 * every test borrows and returns buffers in that order. The tests cover time ordering up to a read
 * position, skipped buffers, the sizes of both pools, flush, and how buffers compare.
 */
package app.camera;

import static org.junit.Assert.*;

import java.util.List;
import org.junit.Test;

public class BaseDecoderTest {
	/** A decoder whose chunks hold one cue at 0 and one at 10 µs, relative to the buffer. */
	static class Decoder extends BaseDecoder {
		int processed;

		@Override
		public void processSkippedBuffer(TimestampedBuffer buffer) {
			processed++;
		}

		@Override
		public boolean shouldOutputBuffer() {
			// True after an odd number of skipped buffers: the first skip allows output, the
			// second does not, and so on.
			return processed % 2 == 1;
		}

		@Override
		public OutputChunk createOutputChunk() {
			// A raw List array is built because Java cannot create a generic array; the cue times
			// are offsets that the output shifts by the buffer's time, so a buffer at 100 gives
			// 100 and 110.
			return new OutputChunk(new long[] {0, 10}, new List[] {List.of("a"), List.of("b")});
		}
	}

	static TimestampedBuffer queue(BaseDecoder decoder, long timeUs, int flags) {
		TimestampedBuffer buffer = (TimestampedBuffer) decoder.d();
		buffer.q = timeUs;
		buffer.a(flags);
		decoder.e(buffer);
		return buffer;
	}

	@Test
	public void decodesInTimeOrderUpToTheReadPosition() {
		Decoder decoder = new Decoder();
		decoder.a(50);
		queue(decoder, 40, 0);
		// Ten is also the count after flush, so the buffer at 40, below the 50 passed to a, is
		// expected back in the pool rather than waiting.
		assertEquals(10, decoder.availableBuffers.size());
		queue(decoder, 300, 0);
		queue(decoder, 100, 0);
		queue(decoder, 0, 4);
		// After b(150) only the buffer at 100 is expected out: 300 lies beyond 150, and the buffer
		// at 0 carries flag 4, which sorts after both.
		decoder.b(150);

		WrappedTimeline out = decoder.c();
		// The output starts at the buffer time 100; its second time is 100 + 10 = 110, 105 maps to
		// index 1, 115 selects cue b and 100 selects cue a.
		assertEquals(100, out.m);
		assertEquals(110, out.e(1));
		assertEquals(1, out.b(105));
		assertEquals(List.of("b"), out.i(115));
		assertEquals(List.of("a"), out.i(100));
		assertNull(decoder.c());

		// Calling g hands the output back, leaving two outputs available, and drops its timeline.
		out.g();
		assertEquals(2, decoder.availableOutputs.size());
		assertNull(out.timeline);
	}

	@Test
	public void skipsBuffersWithoutOutputAndEndsWithAFlagOnlyOutput() {
		Decoder decoder = new Decoder();
		queue(decoder, 20, 0);
		queue(decoder, 10, 0);
		queue(decoder, 10, 4);
		decoder.b(30);
		// Only one timed output is expected, at 10, and processed ends at 2, so the skip hook ran
		// twice over the three buffers.
		assertEquals(10, decoder.c().m);
		WrappedTimeline end = decoder.c();
		// The last output carries only flag 4 and no timeline.
		assertEquals(4, end.l);
		assertNull(end.timeline);
		assertEquals(2, decoder.processed);
		assertEquals(10, decoder.availableBuffers.size());
		assertNull(decoder.c());
	}

	@Test
	public void lendsOneBufferAtATimeAndFlushReturnsThemAll() {
		Decoder decoder = new Decoder();
		queue(decoder, 10, 0);
		TimestampedBuffer lent = (TimestampedBuffer) decoder.d();
		// Only one buffer may be lent at a time, and e refuses a buffer that did not come from d.
		assertThrows(IllegalStateException.class, decoder::d);
		assertThrows(IllegalArgumentException.class, () -> decoder.e(new TimestampedBuffer(1)));
		// Flush puts every buffer back, including the lent one, and empties the input queue, so d
		// works again.
		decoder.flush();
		assertEquals(10, decoder.availableBuffers.size());
		assertTrue(decoder.queuedInputs.isEmpty());
		assertNotNull(decoder.d());
		assertEquals(0, lent.l);
	}

	@Test
	public void outputPoolRunsOutAtTwo() {
		Decoder decoder = new Decoder();
		for (int i = 0; i < 6; i++) {
			queue(decoder, i, 0);
		}
		// Six buffers, all at or below 10, yield two outputs; the third call returns null.
		decoder.b(10);
		assertNotNull(decoder.c());
		assertNotNull(decoder.c());
		assertNull(decoder.c());
	}

	@Test
	public void releasedOwnedOutputGoesBackToItsOwner() {
		w2.b_2 owner = new w2.b_2();
		WrappedTimeline out = new WrappedTimeline(owner);
		// With an owner set, g places the output at the head of the owner's availableOutputs and
		// leaves l at 0.
		out.a(4);
		out.g();
		assertSame(out, owner.availableOutputs.peek());
		assertEquals(0, out.l);
	}

	@Test
	public void ordersEndOfStreamLastThenTimeThenArrival() {
		TimestampedBuffer end = new TimestampedBuffer(1), early = new TimestampedBuffer(1),
				late = new TimestampedBuffer(1);
		// A flag-4 buffer compares greater than the rest; otherwise the smaller q comes first, and
		// equal q falls back to sequenceNumber, 0 before 1.
		end.a(4);
		late.sequenceNumber = 1;
		assertEquals(1, end.compareTo(early));
		assertEquals(-1, early.compareTo(late));
		// At q = -5 the later buffer now sorts first despite its higher sequence number.
		late.q = -5;
		assertEquals(1, early.compareTo(late));
		assertEquals(0, late.compareTo(late));
	}
}
