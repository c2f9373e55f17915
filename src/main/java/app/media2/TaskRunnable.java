/*
 * Runs one of about twenty small deferred actions, chosen by an integer kind and applied to a
 * single target object. Each action casts the target to the type its kind expects: closing or
 * cancelling resources, checking camera and audio state, resolving promises, draining a reference
 * queue, loading emoji font metadata, or retrying video setup. Any kind that matches no case falls
 * to the default branch, which expects a StateReceiver. A target whose type does not fit its kind
 * fails with ClassCastException when run.
 */
package app.media2;

import android.content.Context;
import android.graphics.Typeface;
import android.os.HandlerThread;
import android.os.Trace;

import app.camera.CameraRef;
import app.camera.logging.IdCallback;
import app.camera.logging.ReferenceTracker;
import app.camera.logging.ReplyAdapter;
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

import codecs.Codec;

import common.BufferUtils;
import common.LoaderCallback;
import common.Logger;
import common.MetadataParser;
import app.support.ThreadChecks;

import completion.CompletionHolder;

import core.SetupConfig;

import dispatch.DispatchRunnable;

import emoji.FontMetadataLoader;

import emojidata.Wrapper;

import flags.BusyFlag;

import fontcompat.TypefaceFactory;

import fonts.FontInfo;

import futures.CancellableFuture;
import futures.PromiseImpl;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;

import java.nio.MappedByteBuffer;
import java.util.HashMap;

import messaging.MessageChannel;

import ops.Operation;
import ops.Progress;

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

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run; 0 to 20 have cases, and every other value, such as 21 or -1, runs
     * the default branch.
     */
    public final int kind;
    /**
     * Type depends on kind, for example a CameraRef for 18 or an AudioInput for 10; no check is
     * made when the runnable is built.
     */
    public final Object target;

    // The flag is not read; this form always runs as kind 11.
    public TaskRunnable(WorkItem target, boolean flag) {
        this.kind = 11;
        this.target = target;
    }

    /**
     * Runs entirely under the processor lock. The scheduled-flush slot is cleared and the pending
     * request is detached before processing, so a given pending request is handed to process once,
     * and process runs while the lock is still held.
     */
    private final void flushPending() {
        RequestProcessor processor = (RequestProcessor) this.target;
        synchronized (processor.lock) {
            processor.scheduledFlush = null;
            PendingRequest pending = processor.pending;
            if (pending != null) {
                processor.pending = null;
                processor.process(pending);
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Pushes update(3, false) to the receiver owner's player only while the receiver's
            // config is enabled; otherwise it does nothing.
            default: {
                StateReceiver receiver = (StateReceiver) this.target;
                if (receiver.config.enabled) {
                    receiver.owner.player.update(3, false);
                }
                return;
            }
            case 20: {
                ReceiverRegistration registration = (ReceiverRegistration) this.target;
                ((Context) registration.context).unregisterReceiver((StateReceiver) registration.receiver);
                return;
            }
            case 19: {
                ((CancellableFuture) this.target).cancel(true);
                return;
            }
            case 18: {
                CameraRef cameraRef = (CameraRef) this.target;
                // Refreshes the session only when the camera is OPENED; every other state returns
                // without any action.
                if (((CameraController) cameraRef.camera).state != CameraState.OPENED) return;
                ((CameraController) cameraRef.camera).refreshSession();
                return;
            }
            case 17: {
                OpenRetry retry = (OpenRetry) this.target;
                // The nested checks mean either PENDING_OPEN or OPENING_WITH_ERROR leads to
                // tryOpen(false); every other state returns.
                if (retry.camera.state != CameraState.PENDING_OPEN) {
                    if (retry.camera.state != CameraState.OPENING_WITH_ERROR) return;
                }
                retry.camera.tryOpen(false);
                return;
            }
            case 16: {
                // The target is an ObjectRef whose element is read only when this runs, so it sees
                // whatever TaskState was stored last. If that state has no operation, nothing
                // happens.
                Operation operation = (Operation) ((TaskState) ((Ref.ObjectRef) this.target).element).operation;
                if (operation == null) return;
                Progress progress = operation.progress;
                // The main-thread check runs before the flags are touched. Cancellation is then
                // set only when the progress is neither completed nor already cancelled.
                ThreadChecks.checkMainThread();
                if (progress.completed) return;
                if (progress.cancelled) return;
                progress.cancelled = true;
                return;
            }
            case 15: {
                ((StreamHandle) this.target).close();
                return;
            }
            case 14: {
                ((Controller) this.target).refresh();
                return;
            }
            case 13: {
                ((BusyFlag) this.target).busy = false;
                return;
            }
            case 12: {
                AudioInput input = (AudioInput) ((AudioCallback) this.target).source;
                // The interrupted flag is set in every state, but handleInterruption is called
                // only when the input is STARTED.
                input.interrupted = true;
                if (input.state != InputState.STARTED) return;
                input.handleInterruption();
                return;
            }
            case 11: {
                return;
            }
            case 10: {
                AudioInput input = (AudioInput) this.target;
                // Ordinal 1 moves the input to CONFIGURED before calling stopInternal. Ordinal 2
                // only logs that the source is released. Any other ordinal does nothing.
                int ordinal = input.state.ordinal();
                if (ordinal != 1) {
                    if (ordinal != 2) return;
                    Logger.warn("AudioSource", "AudioSource is released. Calling stop() is a no-op.");
                    return;
                }
                input.setState(InputState.CONFIGURED);
                input.stopInternal();
                return;
            }
            case 9: {
                ((SessionUpdater) this.target).update();
                return;
            }
            case 8: {
                this.flushPending();
                return;
            }
            case 7: {
                ReferenceTracker tracker = (ReferenceTracker) this.target;
                // Once stopped, the tracker is neither drained nor rescheduled, which ends the
                // periodic sweep.
                if (tracker.stopped) return;
                // Drains the queue until poll returns null. A reference with no recorded id is
                // skipped. For each known id, the entry is dropped from both instance maps and a
                // removal message carrying that single id is sent, with its reply passed to an
                // IdCallback.
                while (true) {
                    TrackedReference reference = (TrackedReference) tracker.referenceQueue.poll();
                    if (reference == null) {
                        break;
                    }
                    HashMap referenceIds = tracker.referenceIds;
                    Long id = (Long) referenceIds.remove(reference);
                    if (id == null) continue;
                    tracker.weakInstances.remove(id);
                    tracker.strongInstances.remove(id);
                    CallbackDispatcher dispatcher = (CallbackDispatcher) tracker.listener;
                    long identifier = id;
                    WebViewApi api = (WebViewApi) dispatcher.target;
                    IdCallback callback = new IdCallback(identifier, 1);
                    new MessageChannel(api.messenger, "dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference", (Codec) WebViewApi.codec.getValue(), 10).send(CollectionsKt.listOf(id), new ReplyAdapter(27, callback));
                }
                // Re-posts the tracker's cleanup task after cleanupDelayMillis, so the sweep
                // repeats for as long as the tracker is not stopped.
                tracker.handler.postDelayed((TaskRunnable) tracker.cleanupTask, tracker.cleanupDelayMillis);
                return;
            }
            case 6: {
                ((HandlerThread) this.target).quit();
                return;
            }
            case 5: {
                FontMetadataLoader loader = (FontMetadataLoader) this.target;
                // If no callback is registered, the run returns before any font is fetched.
                synchronized (loader.lock) {
                    if (loader.callback == null) {
                        return;
                    }
                }
                try {
                    FontInfo font = loader.fetchFont();
                    int resultCode = font.resultCode;
                    if (resultCode == 2) {
                        // Only takes the lock; nothing else is done for this result code.
                        synchronized (loader.lock) {
                        }
                    }
                    // Every nonzero result code, including 2, throws here. The catch below reports
                    // it through onFailed and then cleans up.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    Wrapper repo;
                    try {
                        // Each beginSection has an endSection in a finally block, so the trace
                        // sections stay balanced even when typeface or buffer creation throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        FontInfo[] fonts = {font};
                        Typeface typeface = TypefaceFactory.IMPL.createFromFonts(loader.context, fonts, Typeface.NORMAL);
                        MappedByteBuffer buffer = BufferUtils.mapFile(loader.context, font.uri);
                        // A null mapped buffer or null typeface ends the load as a failure.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            repo = new Wrapper(typeface, MetadataParser.parse(buffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    // The callback is read again under the lock and gets the repo only if it is
                    // still set. A throw from onLoaded is caught below, so onFailed can follow it.
                    synchronized (loader.lock) {
                        LoaderCallback callback = loader.callback;
                        if (callback != null) {
                            callback.onLoaded(repo);
                        }
                    }
                    loader.cleanUp();
                } catch (Throwable throwable) {
                    synchronized (loader.lock) {
                        LoaderCallback callback = loader.callback;
                        if (callback != null) {
                            callback.onFailed(throwable);
                        }
                    }
                    // cleanUp runs on both the success path and the failure path.
                    loader.cleanUp();
                }
                return;
            }
            case 4: {
                CompletionHolder holder = (CompletionHolder) this.target;
                PromiseImpl promise = holder.promise;
                // Resolves with null, then clears the promise, so running this again does nothing.
                if (promise == null) return;
                promise.resolve(null);
                holder.promise = null;
                return;
            }
            case 3: {
                ((PromiseImpl) ((ContextHolder) this.target).completer).resolve(null);
                return;
            }
            case 2: {
                ((RecordingOutput) this.target).update();
                return;
            }
            case 1: {
                // The payload's cancelled flag stops the retry. Otherwise the attempt number is
                // logged, and a listener on the recorder's setup future runs the next step, with
                // the same capture target and config, on the recorder's executor.
                VideoSetupTask task = (VideoSetupTask) ((WorkItem) this.target).payload;
                if (task.cancelled) return;
                Logger.debug("Recorder", "Retry setupVideo #" + task.attempt);
                CaptureTarget captureTarget = task.captureTarget;
                SetupConfig config = task.config;
                VideoRecorder recorder = task.recorder;
                recorder.setupFuture().addListener(new DispatchRunnable(task, captureTarget, config, 11), recorder.executor);
                return;
            }
            case 0: {
                DeferredTask deferred = (DeferredTask) this.target;
                // Executes only when the task is not running and is pending. Both flags flip
                // before execute, so any later run while running stays true does nothing.
                if (!deferred.running) {
                    if (!deferred.pending) return;
                    deferred.pending = false;
                    deferred.running = true;
                    deferred.execute();
                }
                return;
            }
        }
    }

    /**
     * General form used for every kind; the target must already be of the type that kind casts to.
     */
    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
