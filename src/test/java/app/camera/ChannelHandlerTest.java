/*
 * Exercises one handler class whose behaviour is chosen by an integer kind passed with a target:
 * channel replies turned into results, key-event replies, logged removal failures, instance
 * messages, player event forwarding, waiting for a capture result, time-to-sample mapping, image
 * hand-off and caption samples. Each test builds a fresh handler with the kind and target it
 * needs, then checks the target's visible state or logs. Replies follow one list convention: a
 * one-element list holding null is success, a three-element list is a coded error, and anything
 * else becomes a channel error.
 */
package app.camera;

import static org.junit.Assert.*;

import android.util.Log;
import app.camera.logging.d0_2;
import app.camera.logging.e0_2;
import app.camera.logging.g0_2;
import app.tasks.c2_2;
import app.tasks.m0_2;
import app.tasks.n_2;
import app.tasks.o0_2;
import app.tasks.z2_2;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ChannelHandlerTest {
	/**
	 * Kinds 26 and 28 get a d0_2 and the other kinds an e0_2; each one passes whatever result c
	 * produces to the list, in order.
	 */
	static List<Object> reply(int kind, Object answer) {
		List<Object> got = new ArrayList<>();
		d0_2 callback = kind == 26 || kind == 28 ? new d0_2(got::add) : new e0_2(got::add);
		new ChannelHandler(kind, callback).c(answer);
		return got;
	}

	/**
	 * Pulls the failure out of a result's k field and returns its code, message and details, or
	 * null when the result holds no failure.
	 */
	static Object failure(Object result) {
		l8.u_2 e = (l8.u_2) t8.d.a(((t8.d) result).k);
		return e == null ? null : Arrays.asList(e.k, e.l, e.m);
	}

	@Test
	public void repliesReachTheCallbackAsResults() {
		// The same three reply shapes are checked for every kind: [null] gives Unit, a
		// three-element list keeps its code, message and details, and a bare string gives the code
		// channel-error.
		for (int kind : new int[] {26, 27, 28, 3}) {
			assertSame(kotlin.Unit.INSTANCE, ((t8.d) reply(kind, Arrays.asList((Object) null)).get(0)).k);
			assertEquals(Arrays.asList("code", "msg", "det"),
					failure(reply(kind, Arrays.asList("code", "msg", "det")).get(0)));
			assertEquals("channel-error", ((List) failure(reply(kind, "x").get(0))).get(0));
		}
	}

	@Test
	public void keyEventReplyTellsWhetherHandled() {
		List<Boolean> handled = new ArrayList<>();
		r.k1_2 response = new r.k1_2();
		response.l = new c2_2(handled::add);
		ChannelHandler handler = new ChannelHandler(12, response);
		// Only a JSON object whose handled value is the boolean true counts as handled; null and
		// the string maybe both report false.
		handler.c(new JSONObject(Map.of("handled", true)));
		handler.c(null);
		handler.c(new JSONObject(Map.of("handled", "maybe")));
		assertEquals(Arrays.asList(true, false, false), handled);
	}

	@Test
	public void failedStrongReferenceRemovalIsLogged() {
		ChannelHandler handler = new ChannelHandler(24, new g0_2(7));
		handler.c(Arrays.asList((Object) null));
		// A [null] reply logs nothing; any other reply logs under the registrar tag, ending with
		// the identifier 7 given to g0_2.
		assertTrue(ShadowLog.getLogsForTag("PigeonProxyApiRegistrar").isEmpty());
		handler.c("unreachable");
		assertTrue(ShadowLog.getLogsForTag("PigeonProxyApiRegistrar").get(0).msg.endsWith(": 7"));
	}

	/**
	 * Sends one message with the identifier and captures the single list reply; the one-slot array
	 * lets the lambda store it.
	 */
	static List k(l8.c_2 api, long identifier) {
		List[] sent = new List[1];
		new ChannelHandler(0, api).k(Arrays.asList((Object) identifier), r -> sent[0] = (List) r);
		return sent[0];
	}

	@Test
	public void instanceMessageCallsTheManagerAndWrapsItsAnswer() {
		l8.c_2 api = new l8.c_2(new l8.c_2.Registrar());
		// The first call for identifier 4 replies [null] and stores an instance bound to this api.
		assertEquals(Arrays.asList((Object) null), k(api, 4L));
		assertSame(api, ((l8.b_2) api.a.c.instances.get(4L)).api);

		// Reusing identifier 4 fails: the error list starts with the exception's simple class
		// name, and its third item holds the cause and the stack trace.
		List error = k(api, 4L);
		assertEquals("IllegalArgumentException", error.get(0));
		assertTrue(((String) error.get(2)).startsWith("Cause: null, Stacktrace: java.lang.IllegalArgument"));

		// A manager that throws the coded error type shows that its code, message and details pass
		// through unchanged.
		api.a.c = new l8.c_2.InstanceManager() {
			@Override
			public void a(long identifier, Object instance) {
				throw new l8.u_2("c", "m", "d");
			}
		};
		assertEquals(Arrays.asList("c", "m", "d"), k(api, 5L));
	}

	@Test
	public void playerEventsReachListenersAndStats() {
		List<Object> seen = new ArrayList<>();
		x1.i0_2 listener = new x1.i0_2() {
			@Override
			public void w(x1.a0_2 metadata) { seen.add(metadata); }

			@Override
			public void m(List cues) { seen.add(cues); }
		};
		x1.a0_2 metadata = new x1.a0_2();
		e2.z_2 player = new e2.z_2();
		player.a.R = new x1.a0_2();
		// Kinds 1, 4 and 6 deliver the metadata, the player's R metadata and a cue list to the
		// matching listener methods, in call order.
		new ChannelHandler(1, metadata).a(listener);
		new ChannelHandler(4, player).a(listener);
		new ChannelHandler(6, List.of()).a(listener);
		assertEquals(Arrays.asList(metadata, player.a.R, List.of()), seen);

		f2.l_2 stats = new f2.l_2();
		e2.c_2 counters = new e2.c_2();
		counters.g = 2;
		counters.e = 3;
		// Counters add up rather than replace: two deliveries of g = 2 and e = 3 leave y at 4 and
		// z at 6.
		new ChannelHandler(9, counters).a(stats);
		new ChannelHandler(9, counters).a(stats);
		r2.g_2 load = new r2.g_2();
		load.k_3 = 5;
		// The five-argument form passes the load's k_3 of 5 into w, and kind 8 stores the error
		// object itself in o.
		new ChannelHandler(null, null, load, null, false).a(stats);
		x1.f0_2 error = new x1.f0_2();
		new ChannelHandler(8, error).a(stats);
		assertEquals(Arrays.asList(4, 6, 5, error), Arrays.asList(stats.y, stats.z, stats.w, stats.o));
	}

	@Test
	public void applyWaitsForACaptureResultUpToTheTimeout() throws Exception {
		ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
		n_2 camera = new n_2(Runnable::run);
		// A long timeout for the success path; the second handler below uses a far shorter one, so
		// its wait ends with null well inside the two-second get.
		ChannelHandler handler = new ChannelHandler(0, new m0_2(camera, scheduler, 5_000_000_000L));
		// Without waiting, apply returns the shared b0.m_2.m value at once.
		assertSame(b0.m_2.m, handler.apply(false));

		// Waiting registers a listener on the camera; completing it resolves the future with that
		// result and removes the listener.
		w6.d future = handler.apply(true);
		o0_2 listener = camera.listeners.iterator().next();
		listener.b.b("result");
		assertEquals("result", future.get(1, TimeUnit.SECONDS));
		assertTrue(camera.listeners.isEmpty());

		handler = new ChannelHandler(0, new m0_2(camera, scheduler, 20_000_000L));
		assertNull(handler.apply(true).get(2, TimeUnit.SECONDS));
		scheduler.shutdownNow();
	}

	@Test
	public void mapsTimeToAClampedSampleIndex() {
		ChannelHandler handler = new ChannelHandler(0, new c3.u_2(48000, 30000));
		// Time scales by the rate: 500_000 × 48000 / 1_000_000 = 24000. At 1_000_000 the result
		// would be 48000, clamped to 29999, one below the 30000 count, and negative times clamp to
		// 0.
		assertEquals(24000, handler.b(500_000));
		assertEquals(29999, handler.b(1_000_000));
		assertEquals(0, handler.b(-5));
	}

	@Test
	public void latestImageGoesToTheZslQueue() {
		z2_2 zsl = new z2_2(1);
		List<String> closed = new ArrayList<>();
		ChannelHandler handler = new ChannelHandler(0, zsl);
		r.h1_2 first = () -> closed.add("first"), second = () -> closed.add("second");
		// With z2_2 built with 1, only the newest image stays; the displaced first one is closed,
		// and a null image changes nothing.
		handler.e(() -> first);
		handler.e(() -> second);
		handler.e(() -> null);
		assertEquals(List.of(second), List.copyOf(zsl.c.images));
		assertEquals(List.of("first"), closed);
		// A supplier that throws is logged at warning level rather than thrown to the caller.
		handler.e(() -> { throw new IllegalStateException("closed"); });
		assertEquals(Log.WARN, ShadowLog.getLogsForTag("ZslControlImpl").get(0).type);
	}

	@Test
	public void repeatingRequestCheckRunsOnTheCameraExecutor() throws Exception {
		n_2 camera = new n_2(Runnable::run);
		camera.repeatingRequestAvailable = true;
		// The check runs on the executor given to n_2, here inline, and reports
		// repeatingRequestAvailable.
		assertEquals(true, k6.ah.a(new ChannelHandler(0, camera)).get());

		// An executor that rejects work makes the future fail with a message about the shut-down
		// camera executor.
		n_2 shutDown = new n_2(r -> { throw new RejectedExecutionException(); });
		ExecutionException e = assertThrows(ExecutionException.class,
				() -> k6.ah.a(new ChannelHandler(0, shutDown)).get());
		assertTrue(e.getCause().getMessage().contains("Camera executor shut down"));
	}

	@Test
	public void samplesGoToTheCaptionUtil() {
		j4.c0_2 reader = new j4.c0_2();
		// Under kind 16 only the last two of the seven bytes reach the reader; under kind 17 the
		// single byte arrives whole, and both keep their sample time as the key.
		new ChannelHandler(16, reader).g(9, new a2.a0_2(new byte[] {5, 1, 0, 4, 2, 7, 8}));
		new ChannelHandler(17, reader).g(11, new a2.a0_2(new byte[] {3}));
		Map.Entry sei = (Map.Entry) reader.c.get(0), cc = (Map.Entry) reader.c.get(1);
		assertEquals(2, reader.c.size());
		assertEquals(9L, sei.getKey());
		assertArrayEquals(new byte[] {7, 8}, (byte[]) sei.getValue());
		assertEquals(11L, cc.getKey());
		assertArrayEquals(new byte[] {3}, (byte[]) cc.getValue());
	}
}
