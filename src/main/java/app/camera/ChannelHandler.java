/*
 * A single callback object whose behaviour is chosen by kind and whose payload is cast to a type
 * that depends on the method invoked. a applies updates to stats or listener objects, c decodes
 * replies from message-channel calls, and k serves an incoming message and sends a reply. The
 * other methods each fill one role: mapping time to an index, enabling a listener with a timeout,
 * taking images, and scheduling work on an executor. If kind and payload don't match the method
 * that is called, a cast fails, so the constructor chosen must fit how the object is registered.
 */
package app.camera;

import a2.q0_2;
import a2.t0_2;

import android.util.Log;

import c3.u_2;

import e2.z_2;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import app.tasks.c2_2;
import app.tasks.f_2;
import app.tasks.m0_2;
import app.tasks.n_2;
import app.tasks.o0_2;
import app.tasks.r_2;
import app.tasks.z2_2;

import k6.ah;
import k6.oe;

import app.camera.logging.d0_2;
import app.camera.logging.e0_2;
import app.camera.logging.g0_2;

import org.json.JSONException;
import org.json.JSONObject;

import r.h1_2;
import r.k1_2;

import u2.t_2;

import x.n1_2;

import x1.a0_2;
import x1.c0_2;
import x1.f0_2;
import x1.i0_2;

public final class ChannelHandler
    implements a2.m_2, g8.c_2, c3.h_2, b2.w_2, z0.i_2, b0.a_2, x.m1, g8.b_2 {

	/**
	 * a, c and g branch on this. The other methods ignore it and cast payload directly.
	 */
	public final int kind;

	public final Object payload;

	/**
	 * Always yields kind 11, which a handles through its default branch as a no-op.
	 */
	public ChannelHandler(f2.a_2 source, Object payload, long value) {
		kind = 11;
		this.payload = payload;
	}

	public ChannelHandler(f2.a_2 source, Object payload, int kind) {
		this.kind = kind;
		this.payload = payload;
	}

	public ChannelHandler(int kind, Object payload) {
		this.kind = kind;
		this.payload = payload;
	}

	/**
	 * Always yields kind 10, so a copies loadData.k_3 into stats.w.
	 */
	public ChannelHandler(f2.a_2 source, t_2 info, r2.g_2 payload, IOException error, boolean flag) {
		kind = 10;
		this.payload = payload;
	}

	@Override
	public void a(Object invoker) {
		switch (kind) {
			case 1: ((i0_2) invoker).w((a0_2) payload); break;
			case 2: ((i0_2) invoker).q((x1.e_2) payload); break;
			case 3: ((i0_2) invoker).C((z1.d) payload); break;
			case 4: ((i0_2) invoker).w(((z_2) payload).a.R); break;
			case 5: ((i0_2) invoker).g((c0_2) payload); break;
			case 6: ((i0_2) invoker).m((List) payload); break;
			case 8: {
				f2.l_2 stats = (f2.l_2) invoker;
				f0_2 error = (f0_2) payload;

				// Replaces any earlier error that was stored on the stats object.
				stats.o = error;
				return;
			}
			case 9: {
				f2.l_2 stats = (f2.l_2) invoker;
				e2.c_2 counters = (e2.c_2) this.payload;

				// Adds to the existing totals, so repeated events accumulate rather than
				// overwrite.
				stats.y += counters.g;
				stats.z += counters.e;
				return;
			}
			case 10: {
				f2.l_2 stats = (f2.l_2) invoker;
				r2.g_2 loadData = (r2.g_2) payload;

				stats.w = loadData.k_3;
				return;
			}
			// Nothing to apply for the remaining event.
			default: return;
		}
	}

	@Override
	public w6.d apply(Object enabledObj) {
		m0_2 task = (m0_2) payload;

		// A null or non-Boolean argument counts as disabled.
		boolean enabled = Boolean.TRUE.equals(enabledObj);

		if (!enabled) {
			return b0.m_2.m;
		}

		// Divides task.g by one million, e.g. 5,000,000,000 gives 5000.
		long timeoutMs = task.g / 1_000_000;
		n_2 camera = task.d_2;

		o0_2 listener = new o0_2(new f2.e_2(19));

		// The listener is registered before the completion callback is attached, so the callback
		// cannot run for a listener that was never added.
		camera.s(listener);

		// Run the completion callback on the camera executor once the listener's future finishes
		listener.b.l.a(
				new r_2(3, camera, listener),
				camera.c
		);

		// The listener's future is wrapped with task.c and the timeout before being returned.
		return ah.a(new b0.f_2(listener.b, task.c, timeoutMs, 1));
	}

	@Override
	public long b(long timeUs) {
		var stream = (u_2) payload;

		// Scales microseconds by stream.e per second, e.g. 2,500,000 with e = 10 gives 25, then
		// passes the bounds 0 and j - 1 to q0_2.k.
		return q0_2.k(timeUs * stream.e / 1000000,
				0, stream.j - 1);
	}

	@Override
	public void c(Object resultObj) {
		switch (kind) {
			case 12: {
				k1_2 response = (k1_2) payload;
				JSONObject result = (JSONObject) resultObj;

				// Stays false when the reply is null or the JSON has no readable "handled" value,
				// so the response is always completed.
				boolean isHandled = false;

				if (result != null) {
					try {
						isHandled = result.getBoolean("handled");
					} catch (JSONException e) {
						Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
					}
				}

				((c2_2) response.l).f(isHandled);
				return;
			}
			// Any failure here is only logged. The caller gets no callback either way.
			case 24: {
				long identifier = ((g0_2) payload).l;

				t8.c_2 failure = null;
				// A reply that is not a list means the channel could not be reached.
				if (!(resultObj instanceof List)) {
					failure =
							new t8.c_2(
									new l8.u_2(
											"channel-error",
											"Unable to establish connection on channel: "
													+ "'dev.flutter.pigeon.camera_android_camerax.PigeonInternalInstanceManager.removeStrongReference'.",
											""));
				} else {
					List<Object> replyList = (List<Object>) resultObj;
					// A list of one element is success, while a longer list carries code, message
					// and details at indexes 0 to 2.
					if (replyList.size() > 1) {
						failure =
								new t8.c_2(
										new l8.u_2(
												(String) replyList.get(0),
												(String) replyList.get(1),
												(String) replyList.get(2)));
					}
				}

				if (failure != null) {
					Log.e(
							"PigeonProxyApiRegistrar",
							"Failed to remove Dart strong reference with identifier: "
									+ identifier);
				}
				return;
			}
			case 27: {
				var callback = (e0_2) payload;

				// Cases 26, 27, 28 and the default follow the same pattern: a non-list reply or a
				// list longer than one reports a failure through the callback, and otherwise Unit
				// is passed as success.
				if (!(resultObj instanceof List)) {
					t8.c_2 failure =
							new t8.c_2(
									new l8.u_2(
											"channel-error",
											"Unable to establish connection on channel: "
													+ "'dev.flutter.pigeon.camera_android_camerax.Camera.pigeon_newInstance'.",
											""));
					callback.a(new t8.d(failure));
				} else {
					List<Object> replyList = (List<Object>) resultObj;
					if (replyList.size() > 1) {
						t8.c_2 failure =
								new t8.c_2(
										new l8.u_2(
												(String) replyList.get(0),
												(String) replyList.get(1),
												(String) replyList.get(2)));

						callback.a(new t8.d(failure));
					} else {
						callback.a(
								new t8.d(Unit.INSTANCE));
					}
				}
				return;
			}
			case 28: {
				var callback = (d0_2) payload;

				if (!(resultObj instanceof List)) {
					t8.c_2 failure =
							new t8.c_2(
									new l8.u_2(
											"channel-error",
											"Unable to establish connection on channel: "
													+ "'dev.flutter.pigeon.camera_android_camerax.Camera2CameraControl.pigeon_newInstance'.",
											""));
					callback.a(new t8.d(failure));
				} else {
					List<Object> replyList = (List<Object>) resultObj;
					if (replyList.size() > 1) {
						t8.c_2 failure =
								new t8.c_2(
										new l8.u_2(
												(String) replyList.get(0),
												(String) replyList.get(1),
												(String) replyList.get(2)));

						callback.a(new t8.d(failure));
					} else {
						callback.a(
								new t8.d(Unit.INSTANCE));
					}
				}
				return;
			}
			case 26: {
				var callback = (d0_2) payload;

				if (!(resultObj instanceof List)) {
					t8.c_2 failure =
							new t8.c_2(
									new l8.u_2(
											"channel-error",
											"Unable to establish connection on channel: "
													+ "'dev.flutter.pigeon.camera_android_camerax.AspectRatioStrategy.pigeon_newInstance'.",
											""));
					callback.a(new t8.d(failure));
				} else {
					List<Object> replyList = (List<Object>) resultObj;
					if (replyList.size() > 1) {
						t8.c_2 failure =
								new t8.c_2(
										new l8.u_2(
												(String) replyList.get(0),
												(String) replyList.get(1),
												(String) replyList.get(2)));

						callback.a(new t8.d(failure));
					} else {
						callback.a(
								new t8.d(Unit.INSTANCE));
					}
				}
				return;
			}
			default: {
				var callback = (e0_2) payload;

				if (!(resultObj instanceof List)) {
					t8.c_2 failure =
							new t8.c_2(
									new l8.u_2(
											"channel-error",
											"Unable to establish connection on channel: "
													+ "'dev.flutter.pigeon.camera_android_camerax.Camera2CameraInfo.pigeon_newInstance'.",
											""));
					callback.a(new t8.d(failure));
				} else {
					List<Object> replyList = (List<Object>) resultObj;
					if (replyList.size() > 1) {
						t8.c_2 failure =
								new t8.c_2(
										new l8.u_2(
												(String) replyList.get(0),
												(String) replyList.get(1),
												(String) replyList.get(2)));

						callback.a(new t8.d(failure));
					} else {
						callback.a(
								new t8.d(Unit.INSTANCE));
					}
				}
			}
		}
	}

	@Override
	public void e(n1_2 reader) {
		var zslControl = (z2_2) payload;

		try {
			// Only the newest image is taken, and a null result means nothing is available, so it
			// is skipped.
			h1_2 image = reader.acquireLatestImage();
			if (image != null) {
				zslControl.c.g(image);
			}
		} catch (IllegalStateException e) {
			// A closed or misused reader throws IllegalStateException, which is logged instead of
			// propagated.
			oe.c("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.getMessage());
		}
	}

	@Override
	public Object j(z0.h_2 completer) {
		n_2 cameraControl = (n_2) payload;
		try {
			// The check runs on the camera executor. If the executor refuses it, the completer is
			// failed at once so it is never left pending.
			cameraControl.c.execute(new f_2(cameraControl, completer, 1));
		} catch (RejectedExecutionException e) {
			completer.c(
					new RuntimeException(
							"Unable to check if repeating request is available. Camera executor "
									+ "shut down."));
		}
		// The string returned here serves as the completer's label.
		return "isRepeatingRequestAvailable";
	}

	@Override
	public void g(long timeUs, a2.a0_2 sample) {
		// Kind 16 goes to c3.b_2.f and every other kind to c3.b_2.g, each with the same time,
		// sample and payload field.
		switch (kind) {
			case 16: {
				c3.b_2.f(timeUs, sample, ((j4.c0_2) payload).c);
				break;
			}
			default: {
				c3.b_2.g(timeUs, sample, ((j4.c0_2) payload).c);
				break;
			}
		}
	}

	@Override
	public void k(Object messageObj, t0_2 reply) {
		l8.c_2 api = (l8.c_2) payload;

		var args = (List<Object>) messageObj;
		Object identifierObj = args.get(0);
		// The first argument must be a Long, or the cast throws before the try block.
		long identifier = (Long) identifierObj;
		List wrapped;
		try {
			api.a.c.a(identifier, new l8.b_2(api));
			// Success is replied as a one-element list holding null.
			wrapped = CollectionsKt.listOf((Object) null);
		} catch (Throwable exception) {
			// Known errors keep their own three fields, while any other Throwable is reported by
			// class name, text, cause and stack trace.
			if (exception instanceof l8.u_2) {
				l8.u_2 e = (l8.u_2) exception;
				wrapped =
						CollectionsKt.listOf(new Object[] {e.k, e.l, e.m});
			} else {
				wrapped =
						CollectionsKt.listOf(
								new String[] {
										exception.getClass().getSimpleName(),
										exception.toString(),
										"Cause: "
												+ exception.getCause()
												+ ", Stacktrace: "
												+ Log.getStackTraceString(exception)});
			}
		}
		// A reply is sent on both paths, so the caller always receives a list.
		reply.c(wrapped);
	}
}
