/*
 * Drives TaskRunnable through its integer kind. Each test builds the target object that a kind
 * expects, runs it and checks the state left behind. The run helper makes a fresh TaskRunnable for
 * every call, so only the targets carry state from one run to the next. The font loader's results
 * reach the outcomes list through the callback in call order, which is why tests read them by
 * index. Robolectric supplies the main looper, the log, the application and the file system used
 * here.
 */
package app.media2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

import app.camera.CameraRef;
import app.camera.logging.ReferenceTracker;
import app.media.CallbackDispatcher;
import app.tasks.CameraController;
import app.tasks.CameraState;
import app.tasks.OpenRetry;
import app.tasks.TaskState;
import audio.AudioCallback;
import audio.AudioInput;
import audio.InputState;
import broadcast.StateReceiver;
import capture.CaptureTarget;
import capture.PendingRequest;
import capture.RequestProcessor;
import capture.SessionUpdater;
import common.LoaderCallback;
import completion.CompletionHolder;
import core.SetupConfig;
import emoji.FontMetadataLoader;
import emojidata.Wrapper;
import flags.BusyFlag;
import futures.CancellableFuture;
import futures.PromiseImpl;
import kotlin.jvm.internal.Ref;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import ops.Operation;
import messaging.Messenger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import receivers.ReceiverRegistration;
import streams.StreamHandle;
import ui.Controller;
import video.ContextHolder;
import video.RecordingOutput;
import video.VideoRecorder;
import video.VideoSetupTask;
import webview.TrackedReference;
import webview.WebViewApi;
import work.WorkItem;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    /**
     * Holds each loaded repository or failure passed to the callback, in order. JUnit builds a new
     * test instance per test, so each test starts with an empty list.
     */
    private final List<Object> outcomes = new ArrayList<>();
    private final LoaderCallback callback = new LoaderCallback() {
        public void onLoaded(Wrapper repo) { outcomes.add(repo); }
        public void onFailed(Throwable error) { outcomes.add(error); }
    };

    /**
     * Writes the bytes to a temporary .ttf file and points the loader at it. A null array deletes
     * the file instead, so the loader gets a URI with no file behind it.
     */
    private FontMetadataLoader loader(byte[] font) throws Exception {
        File file = File.createTempFile("font", ".ttf");
        if (font == null) file.delete(); else Files.write(file.toPath(), font);
        return new FontMetadataLoader(RuntimeEnvironment.getApplication(), Uri.fromFile(file), callback);
    }

    private static void run(int kind, Object target) {
        new TaskRunnable(kind, target).run();
    }

    /** An OpenType file whose one table, meta, maps "Emji" to the bytes "abc". */
    private static byte[] emojiFont(int metaTag) {
        // The pieces add up to 12 + 16 + 31 = 59 bytes, so the buffer is filled exactly and
        // array() carries no trailing zeros.
        return ByteBuffer.allocate(59).putInt(0x10000).putShort((short) 1).putShort((short) 0).putInt(0)
                .putInt(metaTag).putInt(0).putInt(28).putInt(31)
                .putInt(1).putInt(0).putInt(0).putInt(1).putInt(0x456d6a69).putInt(28).putInt(3)
                .put("abc".getBytes()).array();
    }

    @Test
    public void emojiFontIsBuiltAndItsMetadataHandedOn() throws Exception {
        // Kind 5 loads the font and hands onLoaded a repository holding a typeface and the three
        // body bytes. The loader's callback field is null once it has reported.
        FontMetadataLoader loader = loader(emojiFont(0x6d657461));
        run(5, loader);
        Wrapper repo = (Wrapper) outcomes.get(0);
        assertNotNull(repo.typeface);
        byte[] metadata = new byte[3];
        repo.metadata.get(metadata);
        assertArrayEquals("abc".getBytes(), metadata);
        assertNull(loader.callback);
    }

    @Test
    public void emojiFontFailuresGoToOnFailed() throws Exception {
        FontMetadataLoader missing = loader(null);
        run(5, missing);
        // A missing file fails before any table is read, and the callback is cleared on this path
        // as well.
        assertEquals("fetchFonts result is not OK. (1)", ((Throwable) outcomes.get(0)).getMessage());
        assertNull(missing.callback);
        // Only the table tag differs from the good font, and the loader reports that it cannot
        // read the metadata. The failure lands at index 1, after the first one.
        run(5, loader(emojiFont(0x676c7966)));
        assertEquals("Cannot read metadata.", ((Throwable) outcomes.get(1)).getMessage());
    }

    @Test
    public void collectedReferencesAreDroppedAndSentUntilStopped() {
        List<Object[]> sent = new ArrayList<>();
        WebViewApi api = new WebViewApi(new Messenger() {
            @Override
            public void send(String channel, Object message, g8.c_2 reply) {
                sent.add(new Object[] {channel, message, reply});
            }
        });
        ReferenceTracker tracker = new ReferenceTracker(new CallbackDispatcher(0, api));
        Object instance = new Object();
        // This reference is entered under id 5 in all three maps. The second reference enqueued
        // below is in none of them.
        TrackedReference reference = new TrackedReference(instance, tracker.referenceQueue);
        tracker.referenceIds.put(reference, 5L);
        tracker.weakInstances.put(5L, reference);
        tracker.strongInstances.put(5L, instance);
        new TrackedReference(new Object(), tracker.referenceQueue).enqueue();
        reference.enqueue();
        // Advancing the main looper 3000 ms lets the tracker drain its queue. Only the registered
        // reference yields a message, so there is one send for id 5, and its entries are gone from
        // all three maps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertTrue(tracker.referenceIds.isEmpty() && tracker.weakInstances.isEmpty() && tracker.strongInstances.isEmpty());
        assertEquals(1, sent.size());
        assertEquals("dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference", sent.get(0)[0]);
        assertEquals(List.of(5L), sent.get(0)[1]);
        // Three replies go through the callback that was sent with the message. Two of them leave
        // a log entry under the registrar tag, and the first names id 5.
        g8.c_2 reply = (g8.c_2) sent.get(0)[2];
        reply.c(List.of());
        reply.c(List.of("code", "message", "details"));
        reply.c(null);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("PigeonProxyApiRegistrar");
        assertEquals(2, logs.size());
        assertEquals("Failed to remove Dart strong reference with identifier: 5", logs.get(0).msg);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // After a drain, the tracker schedules itself again 3000 ms later, so polling repeats at
        // that interval.
        assertEquals(3000, looper.getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis());
        // Once stopped is set, the next drain leaves nothing scheduled, which the looper reports
        // as a zero next task time.
        tracker.stopped = true;
        looper.idleFor(Duration.ofMillis(3000));
        assertEquals(Duration.ZERO, looper.getNextScheduledTaskTime());
    }

    @Test
    public void cameraTasksActOnlyInTheirStates() {
        CameraController camera = new CameraController();
        CameraRef ref = new CameraRef(camera);
        OpenRetry retry = new OpenRetry(camera);
        // With the controller as first built, kind 18 leaves sessionVersion at 0. It only advances
        // further down, once the camera is OPENED.
        run(18, ref);
        assertEquals(0, camera.sessionVersion);
        camera.state = CameraState.OPENING_WITH_ERROR;
        camera.available = false;
        // Kind 17 moves an opening that failed to PENDING_OPEN while the camera is unavailable,
        // then to OPENED once it is available. An OPENED camera stays OPENED when availability
        // drops.
        run(17, retry);
        assertEquals(CameraState.PENDING_OPEN, camera.state);
        camera.available = true;
        run(17, retry);
        assertEquals(CameraState.OPENED, camera.state);
        camera.available = false;
        run(17, retry);
        assertEquals(CameraState.OPENED, camera.state);
        run(18, ref);
        assertEquals(1, camera.sessionVersion);

        RequestProcessor processor = new RequestProcessor();
        PendingRequest request = new PendingRequest();
        processor.pending = request;
        processor.scheduledFlush = new Object();
        // Two runs process the single pending request only once and clear the scheduled flush.
        run(8, processor);
        run(8, processor);
        assertEquals(List.of(request), processor.processed);
        assertNull(processor.scheduledFlush);

        SessionUpdater updater = new SessionUpdater();
        // Kinds 9 and 14 each make one call on their target, so each count is 1 after one run.
        run(9, updater);
        Controller controller = new Controller();
        run(14, controller);
        assertEquals(1, updater.updates);
        assertEquals(1, controller.refreshes);
    }

    @Test
    public void audioSourceStopsAndInterruptionsFollowItsState() {
        AudioInput input = new AudioInput();
        input.state = InputState.STARTED;
        input.streaming = true;
        // Kind 10 stops a started, streaming source: it goes back to CONFIGURED with streaming
        // off. For a released source it only logs that stop is a no-op.
        run(10, input);
        assertEquals(InputState.CONFIGURED, input.state);
        assertFalse(input.streaming);
        input.state = InputState.RELEASED;
        run(10, input);
        assertEquals("AudioSource is released. Calling stop() is a no-op.", ShadowLog.getLogsForTag("AudioSource").get(0).msg);

        // Kind 12 marks the input interrupted whatever its state, but counts a handled
        // interruption only while the input is STARTED.
        run(12, new AudioCallback(input));
        assertTrue(input.interrupted);
        assertEquals(0, input.interruptionsHandled);
        input.state = InputState.STARTED;
        run(12, new AudioCallback(input));
        assertEquals(1, input.interruptionsHandled);
    }

    @Test
    public void recordingTasksRetrySetupAndResolvePromises() {
        List<Runnable> queued = new ArrayList<>();
        VideoRecorder recorder = new VideoRecorder(queued::add);
        CaptureTarget target = new CaptureTarget();
        SetupConfig config = new SetupConfig();
        // The cancelled task has no target or config. After the call on recorder.setup, exactly
        // one runnable is waiting, and running it installs the first task's target and config.
        run(1, new WorkItem(new VideoSetupTask(recorder, target, config, 2)));
        VideoSetupTask cancelled = new VideoSetupTask(recorder, null, null, 3);
        cancelled.cancelled = true;
        run(1, new WorkItem(cancelled));
        recorder.setup.b(null);
        assertEquals(1, queued.size());
        queued.get(0).run();
        assertSame(target, recorder.target);
        assertSame(config, recorder.config);

        RecordingOutput output = new RecordingOutput();
        // Kinds 2, 3 and 4 each complete their target. Kind 4 clears the holder's promise, so the
        // second run has no promise left to complete.
        run(2, output);
        assertEquals(1, output.updates);
        PromiseImpl promise = new PromiseImpl();
        run(3, new ContextHolder(promise));
        CompletionHolder holder = new CompletionHolder(new PromiseImpl());
        PromiseImpl once = holder.promise;
        run(4, holder);
        run(4, holder);
        assertTrue(promise.isDone() && once.isDone());
        assertNull(holder.promise);
    }

    @Test
    public void smallTasks() throws Exception {
        int[] runs = {0};
        DeferredTask[] task = {null};
        // The body marks itself pending and calls kind 0 again while it is still running.
        task[0] = new DeferredTask(() -> {
            runs[0]++;
            task[0].pending = true;
            run(0, task[0]);
        });
        run(0, task[0]);
        task[0].pending = true;
        run(0, task[0]);
        // Across the two outer runs and the nested one, the body ran once, and running is false
        // after they all return.
        assertEquals(1, runs[0]);
        assertFalse(task[0].running);

        HandlerThread thread = new HandlerThread("t");
        thread.start();
        // Kind 6 makes the handler thread finish within the five-second join.
        run(6, thread);
        thread.join(5000);
        assertFalse(thread.isAlive());
        BusyFlag flag = new BusyFlag();
        flag.busy = true;
        // Kinds 13, 15 and 19 clear the busy flag, close the stream and cancel the future, in that
        // order.
        run(13, flag);
        assertFalse(flag.busy);
        StreamHandle stream = new StreamHandle();
        run(15, stream);
        assertTrue(stream.closed);
        CancellableFuture future = new CancellableFuture();
        run(19, future);
        assertTrue(future.isCancelled());

        Application app = RuntimeEnvironment.getApplication();
        StateReceiver receiver = new StateReceiver();
        app.registerReceiver(receiver, new IntentFilter("state"), Context.RECEIVER_EXPORTED);
        // Kind 20 unregisters the receiver from the application it was registered with, leaving no
        // receivers.
        run(20, new ReceiverRegistration(app, receiver));
        assertTrue(shadowOf(app).getRegisteredReceivers().isEmpty());
        // The two-argument constructor takes a work item directly, and with a null inner task the
        // run returns without throwing.
        new TaskRunnable(new WorkItem(null), true).run();
        run(-1, receiver);
        // playWhenReady is true after kind -1. With the config enabled, kind 21 turns it off and
        // records change reason 3.
        assertTrue(receiver.owner.player.playWhenReady);
        receiver.config.enabled = true;
        run(21, receiver);
        assertFalse(receiver.owner.player.playWhenReady);
        assertEquals(3, receiver.owner.player.changeReason);
    }

    @Test
    public void progressIsCancelledOnceOnTheMainThreadOnly() throws Exception {
        TaskState state = new TaskState();
        Ref.ObjectRef ref = new Ref.ObjectRef();
        ref.element = state;
        // With no operation set in the state, kind 16 does nothing.
        run(16, ref);
        Operation operation = new Operation();
        state.operation = operation;
        // Off the main thread, kind 16 throws IllegalStateException, which Future.get wraps in
        // ExecutionException, and the progress stays uncancelled.
        Future<?> offMain = Executors.newSingleThreadExecutor().submit(() -> run(16, ref));
        assertTrue(assertThrows(ExecutionException.class, offMain::get).getCause() instanceof IllegalStateException);
        assertFalse(operation.progress.cancelled);
        // On the main thread, kind 16 cancels the operation's progress. A progress that has
        // already completed is left uncancelled.
        run(16, ref);
        assertTrue(operation.progress.cancelled);
        Operation done = new Operation();
        done.progress.completed = true;
        state.operation = done;
        run(16, ref);
        assertFalse(done.progress.cancelled);
    }
}
