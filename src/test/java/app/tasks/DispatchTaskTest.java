/*
 * Drives DispatchTask directly: each test builds one with a numeric kind, a target and an
 * argument, calls run() on the test thread, and then checks what that kind did to the target or
 * the argument. Most checks go through the shared got list, which lambdas and method references
 * append to, so the order of entries in got is part of what the assertions expect. Kinds that take
 * a Completer are checked through that completer. Kind 13 is checked by nesting its task inside a
 * kind 10 task.
 */
package app.tasks;

import static org.junit.Assert.*;

import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.HandlerThread;
import android.view.Surface;

import app.camera.logging.*;
import app.media.*;
import async.PendingResult;
import audio.*;
import cam.*;
import cameras.*;
import core.*;
import encoding.*;
import functions.Action;
import futures.Completer;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import player.*;
import playlist.PlaylistBundle;
import recording.*;
import webview.*;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
    final List<Object> got = new ArrayList<>();

    /**
     * Runs the task synchronously, so every effect is visible on the next line; no executor or
     * looper is involved unless the target brings its own.
     */
    private static void run(int kind, Object target, Object argument) {
        new DispatchTask(kind, target, argument).run();
    }

    /**
     * Builds an active use case entry; only the attached flag differs between the entries used in
     * cameraTasks.
     */
    private static UseCaseEntry entry(boolean attached) {
        var entry = new UseCaseEntry();
        entry.active = true;
        entry.attached = attached;
        return entry;
    }

    @Test
    public void cameraTasks() throws Exception {
        var camera = new CameraController();
        // Entry a is not attached while b and c are. Kind 0 is run for a and then for b, and
        // afterwards the map keeps b and c while the session use case list holds only c.
        camera.attachState.entries.putAll(Map.of("a", entry(false), "b", entry(true), "c", entry(true)));
        run(0, camera, "a");
        run(0, camera, "b");
        assertEquals(List.of(Set.of("b", "c"), List.of("c")), List.of(camera.attachState.entries.keySet(), camera.sessionUseCases));

        // This listener appends the error it receives, which becomes the first element of got and
        // is checked at the end of the test.
        run(1, (ErrorListener) (config, error) -> got.add(error), new SessionConfig());
        var texture = new SurfaceTexture(0);
        var surface = new Surface(texture);
        // Kind 2 receives the surface and its texture, and the assertion expects the surface to be
        // invalid, that is released, afterwards.
        run(2, surface, texture);
        assertFalse(surface.isValid());

        var source = new CameraPresenceSource((CameraLister) () -> new String[]{"0", "1"});
        source.observer = (events.PresenceObserver) (cameras, error) -> got.add(cameras);
        var done = new Completer();
        // The lister reports cameras 0 and 1, so the completer is expected to hold one list per
        // camera. The observer must receive that same list object, which is got index 1 because
        // index 0 already holds the session error.
        run(4, source, done);
        assertEquals("[[0], [1]]", done.l.get().toString());
        assertSame(done.l.get(), got.remove(1));
        run(9, new config.Selection(List.of("0")), source);
        var failing = new CameraPresenceSource((CameraLister) () -> { throw new CameraAccessError("x"); });
        // When the lister throws, the completer fails, and its ExecutionException must wrap
        // exactly the error the source stored.
        run(4, failing, done = new Completer());
        assertSame(failing.error, assertThrows(ExecutionException.class, done.l::get).getCause());
        // A null target makes kind 9 throw NullPointerException instead of being ignored.
        assertThrows(NullPointerException.class, () -> run(9, null, failing));

        var writer = new channels.MessageChannel(null, null, null, 10);
        writer.second = new AtomicBoolean(true);
        Resource first = new Resource(), second = new Resource();
        // Kind 5 releases the resource and clears the writer's flag. Kind 23 with a null argument
        // releases only its target.
        run(5, first, writer);
        run(23, second, null);
        assertTrue(first.released && second.released && !((AtomicBoolean) writer.second).get());
        // With a resource as its argument, kind 23 releases that argument as well.
        run(23, second, first = new Resource());
        assertTrue(first.released);

        var provider = new SurfaceProvider();
        Handle current = provider.request;
        // Kind 15 replaces the provider's request only when the argument is the request it
        // currently holds; a fresh handle leaves it untouched.
        run(15, provider, new Handle());
        assertSame(current, provider.request);
        run(15, provider, current);
        assertNotSame(current, provider.request);

        var observable = new LiveObservable();
        var observer = new StateObserver();
        observable.state.observers.add(observer);
        observable.listeners.add(observer);
        // The observer was registered in two places, and kind 16 must remove it from both.
        run(16, observer, observable);
        assertTrue(observable.state.observers.isEmpty() && observable.listeners.isEmpty());

        var session = new Session();
        run(17, new SurfaceSession((SurfaceListener) got::add), surface);
        run(24, session, (Receiver) got::add);
        // Runnable::run executes the job on the calling thread, so "job" is already in got before
        // the assertion.
        run(25, new Scheduler(Runnable::run), (Job) () -> got.add("job"));
        // In order, got holds the session error, the surface given to the surface listener, the
        // session given to the receiver, and the job marker; the camera list was removed from it
        // earlier.
        assertEquals(List.of(SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET, surface, session, "job"), got);
    }

    @Test
    public void cameraContextShutDown() throws Exception {
        var context = new CameraContext();
        var registry = context.repository.registry;
        registry.cameras.put("0", "camera");
        registry.openCount = 2;
        var service = Executors.newSingleThreadExecutor();
        // The single thread executor and the started HandlerThread are what kind 22 must stop.
        context.executor = new SerialExecutor(service);
        context.thread = new HandlerThread("camera");
        context.thread.start();
        var done = new Completer();
        // Kind 22 shuts the context down: the registry loses its cameras and its open count, the
        // executor service is shut down, the thread quits and the completer finishes.
        run(22, context, done);
        // Waits up to five seconds for the handler thread to end, because a quitting HandlerThread
        // finishes on its own thread.
        context.thread.join(5000);
        assertTrue(registry.cameras.isEmpty() && registry.openCount == 0 && service.isShutdown() && !context.thread.isAlive() && done.l.isDone());
    }

    @Test
    public void playlistLoading() {
        Uri url = Uri.parse("https://h/p.m3u8"), other = Uri.parse("https://h/q.m3u8");
        var source = new PlaylistSource();
        var bundle = new PlaylistBundle(url);
        source.tracker.bundles.put(url, bundle);
        // Kind 6 asks the loader to load the chunk's URL. The source's tracker maps that URL to
        // bundle, so the load is recorded there.
        run(6, new PlaylistLoader(new loading.Holder(source)), new Chunk(url));
        bundle.loadPending = true;
        // Kind 7 on a bundle with a pending load clears the pending flag and loads the given URL,
        // so the bundle ends with both loads in order.
        run(7, bundle, other);
        assertFalse(bundle.loadPending);
        assertEquals(List.of(url, other), bundle.loads);
    }

    @Test
    public void recorderTasks() {
        ResultCallback callback = (value, error) -> got.add(value != null ? value : error);
        var ok = new PendingResult();
        ok.b(new video.VideoResult());
        // Kind 8 passes a finished PendingResult to the callback: its value on success, or an
        // ExecutionException when the result failed.
        run(8, ok, callback);
        var bad = new PendingResult();
        bad.c(new Exception());
        run(8, bad, callback);
        assertTrue(got.get(0) instanceof video.VideoResult && got.get(1) instanceof ExecutionException);

        var recorder = new VideoRecorder();
        recorder.sourceState = SourceState.ACTIVE_STREAMING;
        recorder.retryTask = new RetryTask();
        var retry = new FutureTask<>(() -> null);
        recorder.retryTask.future = retry;
        // Going from ACTIVE_STREAMING to INACTIVE with no recording cancels the scheduled retry
        // and drops the retry task.
        run(12, recorder, SourceState.INACTIVE);
        assertTrue(retry.isCancelled() && recorder.retryTask == null);
        recorder.sourceState = SourceState.ACTIVE_STREAMING;
        recorder.videoEncoder = new Encoder();
        var recording = recorder.activeRecording = new ActiveRecording(got::add);
        // With an encoder and an active recording, the same change instead marks a stop as
        // pending, stops the recording and sets the finished code to 4.
        run(12, recorder, SourceState.INACTIVE);
        assertTrue(recorder.stopPending && recording.stopped && recorder.finishedCode == 4);

        var pending = recorder.pendingEncoder = new Encoder();
        recorder.sourceTimeout = new FutureTask<>(() -> null);
        // Moving to ACTIVE_NON_STREAMING while an encoder is pending must release that encoder on
        // this first run. The repeat below, with a new encoder and timeout, must leave the new
        // encoder unreleased.
        run(12, recorder, SourceState.ACTIVE_NON_STREAMING);
        var kept = recorder.pendingEncoder = new Encoder();
        recorder.sourceTimeout = new FutureTask<>(() -> null);
        run(12, recorder, SourceState.ACTIVE_NON_STREAMING);
        assertTrue(pending.released && !kept.released);

        var event = new RecordEvent();
        // Kind 14 hands the event to the recording's consumer, which is got::add, so the event
        // lands right after the two callback results.
        run(14, recording, event);
        assertSame(event, got.get(2));
    }

    @Test
    public void audioSourceTasks() {
        var stream = new AudioStream(Runnable::run);
        var source = new MicSource(stream);
        var provider = new BufferProvider();
        // Kind 26 installs the buffer provider; once the source has been released, the same call
        // throws IllegalArgumentException instead.
        run(26, source, provider);
        assertSame(provider, source.bufferProvider);
        var callbacks = new hooks.AudioCallbacks();
        var recorder = new VideoRecorder();
        callbacks.recorder = recorder;
        source.speed = 2;
        // Kind 28 copies the source's speed, 2 here, into the recorder reached through the
        // callbacks.
        run(28, source, callbacks);
        assertEquals(2, recorder.originalSpeed, 0);

        var done = new Completer();
        // Kind 27 releases the source: the stream closes, the provider is dropped, the state
        // becomes RELEASED and the completer finishes.
        run(27, source, done);
        assertTrue(stream.closed && source.bufferProvider == null && source.state == AudioState.RELEASED && done.l.isDone());
        assertThrows(IllegalArgumentException.class, () -> run(26, source, provider));

        callbacks.errorHandler = (Action) got::add;
        var error = new AudioSourceException("x");
        // Kind 29 forwards an AudioSourceException to the error handler. Kind 30, given another
        // exception type, does not reach the handler, so got holds only the first error.
        run(29, callbacks, error);
        run(30, callbacks, new IllegalStateException());
        assertEquals(List.of(error), got);
    }

    @Test
    public void channelHostAndEngineTasks() {
        var messenger = new messaging.Messenger();
        // The handler registered under this channel name records each message it receives.
        messenger.e("dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage", (g8.b_2) (message, reply) -> got.add(message));
        var instances = new InstanceRegistry();
        var channel = new JsChannel(new ChannelApi(new plugin.Registrar(instances, messenger)));
        // While the channel is not yet in the instance registry, kind 20 sends nothing.
        run(20, channel, "hi");
        assertTrue(got.isEmpty());
        instances.a(1, channel);
        // Once the channel is registered, the message sent is the pair of the channel and the
        // text.
        run(20, channel, "hi");
        assertEquals(List.of(channel, "hi"), got.remove(0));

        var host = new io.flutter.plugin.platform.f_2();
        var waiter = new Waiter();
        waiter.open();
        host.o = waiter;
        var sync = new SyncPoint();
        host.n = sync;
        // The nested kind 13 task runs its Runnable on a direct executor, so "ran" is recorded
        // while kind 10 runs. The assertion also expects the SyncPoint to have been prepared once.
        run(10, host, new DispatchTask(13, (Executor) Runnable::run, (Runnable) () -> got.add("ran")));
        var engine = new Engine();
        // Kind 11 puts the snapshot's value into the engine's pending slot.
        run(11, engine, new utils.Snapshot("v"));
        var editing = new io.flutter.plugin.editing.j_2();
        // Kind 21 passes the editing object itself to the receiver, which is why it is the second
        // entry of got.
        run(21, editing, (Receiver) got::add);
        assertEquals(List.of("ran", 1, "v", editing), List.of(got.get(0), sync.prepared, engine.pending.get(), got.get(1)));
    }
}
