/*
 * Runs one of many small deferred actions, chosen by an integer kind fixed at construction, so
 * that a single Runnable type can carry work for camera control, playlist loading, video and audio
 * recording, a WebView message channel and an RTSP client. Each task holds a target and an
 * argument, and run() casts them to the types its kind expects. Kind 18 is the largest: it parses
 * one received RTSP message and either completes a pending request of the client or answers a
 * request the server sent on its own. Kinds without a case, such as 29, fall through to the
 * audio-error handler at the end of run().
 */
package app.tasks;

import android.graphics.SurfaceTexture;
import android.media.ImageWriter;
import android.net.Uri;
import android.util.Log;
import android.util.SparseArray;
import android.view.Surface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.camera.logging.InstanceRegistry;
import app.camera.logging.ReplyHandler;
import app.camera.logging.ResultCallback;
import app.camera.logging.Results;
import app.media.CallbackDispatcher;
import app.media.Chunk;
import app.media.PlaylistLoader;
import app.media.PlaylistSource;
import async.PendingResult;
import audio.AudioSourceException;
import audio.AudioState;
import audio.AudioStream;
import audio.MicSource;
import audio.StreamTask;
import auth.UserInfo;
import callbacks.NoOpCallback;
import cam.CameraContext;
import cam.CameraId;
import cam.CameraListException;
import cam.Guard;
import cam.Job;
import cam.Resource;
import cam.Scheduler;
import cam.SerialExecutor;
import cam.Session;
import cameras.CameraAccessError;
import cameras.CameraLister;
import channels.MessageChannel;
import collect.ArrayFrozenList;
import collect.ArrayFrozenMap;
import collect.FrozenList;
import collect.FrozenListBuilder;
import collect.FrozenListMultimap;
import com.google.common.base.Joiner;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.u0_2;
import common.Checks;
import common.LogUtil;
import config.Selection;
import core.ErrorListener;
import core.Handle;
import core.LiveObservable;
import core.Observable;
import core.Receiver;
import core.SessionConfig;
import core.SessionError;
import core.UseCaseEntry;
import encoding.BufferProvider;
import encoding.Encoder;
import events.PresenceObserver;
import functions.Action;
import futures.Completer;
import hooks.AudioCallbacks;
import io.flutter.plugin.editing.j_2;
import io.flutter.plugin.platform.f_2;
import kotlin.collections.CollectionsKt;
import lists.ArrayCollection;
import lists.ListUtils;
import loading.Holder;
import messaging.Codec;
import messaging.Messenger;
import parsing.MalformedDataException;
import player.Engine;
import player.SyncPoint;
import player.Waiter;
import playback.SessionListener;
import playlist.PlaylistBundle;
import plugin.Registrar;
import recording.ActiveRecording;
import recording.RecordEvent;
import recording.RetryTask;
import recording.SourceState;
import recording.StateObserver;
import recording.SurfaceListener;
import recording.SurfaceProvider;
import recording.SurfaceSession;
import recording.VideoRecorder;
import registry.Registry;
import rtsp.Headers;
import rtsp.KeepAlive;
import rtsp.MessageUtil;
import rtsp.MessageWriter;
import rtsp.Request;
import rtsp.SdpParser;
import rtsp.StreamClient;
import rtsp.Timing;
import rtsp.TrackTiming;
import rtsp.UdpTransportException;
import services.ServiceHolder;
import shared.Errors;
import shared.MessageSender;
import utils.MediaUtil;
import utils.Snapshot;
import video.VideoResult;
import webview.ChannelApi;
import webview.ChannelError;
import webview.JsChannel;

/**
 * Each instance is built with a kind and runs exactly one branch; a mismatch between the kind and
 * the runtime types of target and argument surfaces as a ClassCastException inside run(), not at
 * construction.
 */
public final class DispatchTask implements Runnable {

    /**
     * Object the action is performed on, cast in run() to the type the kind requires, for example
     * a MessageWriter for kind 19.
     */
    public final Object target;
    /**
     * Second input of the action; some kinds accept null here, such as the optional second
     * Resource of kind 23.
     */
    public final Object argument;
    /**
     * Selects the branch taken in run(); values 0 to 28 have their own cases and every other value
     * uses the default branch.
     */
    public final int kind;

    /**
     * Kind 19 writes the given bytes to the writer's output, and tells the writer's client of a
     * failed write.
     */
    public DispatchTask(MessageWriter writer, byte[] data, List list) {
        this.kind = 19;
        this.target = writer;
        this.argument = data;
    }

    /**
     * Handles one RTSP message for kind 18, where the target's payload is the StreamClient and the
     * argument holds the message split into lines, starting with the status or request line. The
     * first line decides the path: a status line completes the client's pending request with the
     * same CSeq, and anything else must match the request line pattern and is answered with 405.
     */
    private void handleRtspMessage() {
        ServiceHolder holder = (ServiceHolder) this.target;
        FrozenList lines = (FrozenList) this.argument;
        StreamClient client = (StreamClient) holder.payload;
        Objects.requireNonNull(client);
        MessageSender sender = client.sender;
        SparseArray pendingRequests = client.pendingRequests;
        Pattern pattern = MessageUtil.STATUS_LINE;
        // A status line marks a response to one of our own requests.
        if (pattern.matcher((CharSequence) lines.get(0)).matches()) {
            // A fresh matcher is matched again because group(1) needs a successful match on that
            // same Matcher instance; the earlier test only decided the branch.
            Matcher matcher = pattern.matcher((CharSequence) lines.get(0));
            Checks.checkArgument(matcher.matches());
            String statusText = matcher.group(1);
            Objects.requireNonNull(statusText);
            int status = Integer.parseInt(statusText);
            // The first empty line splits the headers from the body; if it is missing (-1) or
            // first (0), checkArgument fails before the try block below, so the failure leaves
            // run() instead of being reported through the client.
            int emptyLineIndex = lines.indexOf("");
            Checks.checkArgument(emptyLineIndex > 0);
            List headerLines = lines.subList(1, emptyLineIndex);
            CallbackDispatcher headerBuilder = new CallbackDispatcher(26);
            headerBuilder.addHeaders(headerLines);
            Headers headers = new Headers(headerBuilder);
            // Everything after the blank line becomes the body, for example lines "RTSP/1.0 200
            // OK", "CSeq: 3", "", "v=0", "s=x" give headers from "CSeq: 3" and the body "v=0",
            // separator, "s=x".
            String body = Joiner.on(MessageUtil.LINE_SEPARATOR).join(lines.subList(emptyLineIndex + 1, lines.size()));
            String cseqText = headers.get("CSeq");
            Objects.requireNonNull(cseqText);
            // The CSeq header ties the response to the request sent earlier; a missing header or
            // non-numeric value throws here, outside the try block.
            int cseq = Integer.parseInt(cseqText);
            SessionListener sessionListener = client.sessionListener;
            // Responses whose CSeq has no pending request are dropped silently; removing the entry
            // first means a second response with the same CSeq is also dropped.
            Request request = (Request) pendingRequests.get(cseq);
            if (request != null) {
                pendingRequests.remove(cseq);
                int method = request.method;
                try {
                    // Status codes are tested in this order: 200 goes to the per-method success
                    // handling, 401 to authentication, 461 to transport rejection, 301 and 302 to
                    // redirection, and every other code becomes an error.
                    if (status != 200) {
                        if (status != 401) {
                            if (status != 461) {
                                if (status == 301 || status == 302) {
                                    // A redirect puts the client back to state 0 unless it is
                                    // already in state -1, which is left unchanged.
                                    if (client.state != -1) {
                                        client.state = 0;
                                    }
                                    String location = headers.get("Location");
                                    if (location == null) {
                                        sessionListener.onFailure("Redirection without new location.", null);
                                        return;
                                    }
                                    // The redirect target replaces the client URI, and user info
                                    // embedded in it replaces the stored credentials; without user
                                    // info the old credentials stay.
                                    Uri redirectUri = Uri.parse(location);
                                    client.uri = redirectUri;
                                    UserInfo userInfo = MessageUtil.parseUserInfo(redirectUri);
                                    if (userInfo != null) {
                                        client.credentials = userInfo;
                                    }
                                    // After a redirect, the request built with method 2 and
                                    // "Accept: application/sdp" is sent again to the new URI with
                                    // the current session id.
                                    sender.send(sender.buildRequest(2, client.sessionId, ArrayFrozenMap.create(1, new Object[]{"Accept", "application/sdp"}, null), client.uri));
                                    return;
                                }
                                // The error text is the method name, a space and the status code,
                                // built the same way as for 401 and 461 failures.
                                StreamClient.reportError(client, new u0_2(MessageUtil.methodName(method) + " " + status));
                                return;
                            }
                            StringBuilder sb = new StringBuilder();
                            sb.append(MessageUtil.methodName(method));
                            sb.append(" ");
                            sb.append(status);
                            String errorMessage = sb.toString();
                            // The Transport header comes from the original request, not the
                            // response, so it tells which transport the server refused.
                            String transport = request.headers.get("Transport");
                            Objects.requireNonNull(transport);
                            // A 461 answer to a method 10 request whose Transport lacks "TCP" is
                            // reported as UdpTransportException; all other 461 cases use the
                            // general error type.
                            StreamClient.reportError(client, (method == 10 && !transport.contains("TCP")) ? new UdpTransportException(errorMessage) : new u0_2(errorMessage));
                            return;
                        } else if (client.credentials == null || client.authorizationTried) {
                            StreamClient.reportError(client, new u0_2(MessageUtil.methodName(method) + " " + status));
                            return;
                        } else {
                            // Every WWW-Authenticate value is parsed in turn and the loop stops at
                            // the first with scheme 2; otherwise the last value parsed is kept, so
                            // headers of schemes 1 and 1 leave the second one in authInfo.
                            FrozenList authHeaders = headers.values.get(Headers.canonicalName("WWW-Authenticate"));
                            if (authHeaders.isEmpty()) {
                                throw MalformedDataException.malformed("Missing WWW-Authenticate header in a 401 response.", null);
                            }
                            for (int index = 0; index < authHeaders.size(); index++) {
                                client.authInfo = MessageUtil.parseAuthHeader((String) authHeaders.get(index));
                                if (client.authInfo.scheme == 2) {
                                    break;
                                }
                            }
                            // The failed request is resent with the new authInfo, and the flag set
                            // next makes a second 401 end in an error instead of another retry.
                            sender.retry();
                            client.authorizationTried = true;
                            return;
                        }
                    } else {
                        // A 200 answer is handled by the method of the request it answers; methods
                        // 1, 3, 7, 8, 9, 11 and 12 need nothing further, and an unknown method
                        // throws IllegalStateException, which the catch below does not cover.
                        switch (method) {
                            case 1:
                                return;
                            case 2:
                                // The body of a method 2 response is parsed as SDP and passed,
                                // with the response headers, to the holder.
                                holder.onSessionDescription(new ServiceHolder(4, headers, SdpParser.parse(body)));
                                return;
                            case 3:
                            case 7:
                            case 8:
                            case 9:
                            case 11:
                            case 12:
                                return;
                            case 4:
                                // The Public header lists the methods the server allows; once a
                                // keep-alive exists, such a response changes nothing.
                                FrozenList publicMethods = FrozenList.copyOf(MessageUtil.parsePublicHeader(headers.get("Public")));
                                if (client.keepAlive != null) {
                                    return;
                                }
                                // An empty Public list counts as allowing everything, so the
                                // method 2 request is sent; a list without 2 ends the session with
                                // a failure.
                                if (publicMethods.isEmpty() || publicMethods.contains(2)) {
                                    sender.send(sender.buildRequest(2, client.sessionId, ArrayFrozenMap.create(1, new Object[]{"Accept", "application/sdp"}, null), client.uri));
                                    return;
                                } else {
                                    sessionListener.onFailure("DESCRIBE not supported.", null);
                                    return;
                                }
                            case 5:
                                holder.onPaused();
                                return;
                            case 6:
                                String range = headers.get("Range");
                                Timing timing = range == null ? Timing.DEFAULT : Timing.parse(range);
                                ArrayFrozenList trackTimings;
                                // An unparsable RTP-Info header is treated as an empty list, so
                                // playback still starts without per-track timing.
                                try {
                                    String rtpInfo = headers.get("RTP-Info");
                                    trackTimings = rtpInfo == null ? ArrayFrozenList.EMPTY : TrackTiming.parseList(client.uri, rtpInfo);
                                } catch (MalformedDataException unused) {
                                    trackTimings = ArrayFrozenList.EMPTY;
                                }
                                FrozenList timings = FrozenList.copyOf(trackTimings);
                                int currentState = client.state;
                                Checks.checkState(currentState == 1 || currentState == 2);
                                client.state = 2;
                                // The keep-alive is created only once per client and fires at half
                                // the session timeout, for example every 30000 ms for a 60000 ms
                                // timeout; the running flag keeps it from being posted twice.
                                if (client.keepAlive == null) {
                                    long intervalMs = client.timeoutMs / 2L;
                                    KeepAlive keepAlive = new KeepAlive(client, intervalMs);
                                    client.keepAlive = keepAlive;
                                    if (!keepAlive.running) {
                                        keepAlive.running = true;
                                        keepAlive.handler.postDelayed(keepAlive, intervalMs);
                                    }
                                }
                                client.pendingSeekPositionUs = -9223372036854775807L;
                                // The start time from the Range header is converted from
                                // milliseconds to microseconds before being handed to the playback
                                // listener along with the track timings.
                                client.playbackListener.onPlaybackStarted(MediaUtil.msToUs(timing.startTimeMs), timings);
                                return;
                            case 10:
                                String session = headers.get("Session");
                                String transportHeader = headers.get("Transport");
                                // Both Session and Transport must be present in a method 10
                                // answer; either one missing is reported as malformed data through
                                // the catch below.
                                if (session == null || transportHeader == null) {
                                    throw MalformedDataException.malformed("Missing mandatory session or transport header", null);
                                }
                                SessionValue sessionValue = MessageUtil.parseSessionHeader(session);
                                // State -1 cannot move on to setup; otherwise the state becomes 1
                                // and the session id and timeout from the Session header are
                                // stored before the next track is set up.
                                Checks.checkState(client.state != -1);
                                client.state = 1;
                                client.sessionId = sessionValue.id;
                                client.timeoutMs = sessionValue.timeoutMs;
                                client.setupNextTrack();
                                return;
                            default:
                                throw new IllegalStateException();
                        }
                    }
                } catch (MalformedDataException | IllegalArgumentException e) {
                    StreamClient.reportError(client, new u0_2(e));
                    return;
                }
            } else {
                return;
            }
        } else {
            // The server sent a request of its own; it is answered with 405.
            Matcher requestMatcher = MessageUtil.REQUEST_LINE.matcher((CharSequence) lines.get(0));
            Checks.checkArgument(requestMatcher.matches());
            String methodText = requestMatcher.group(1);
            Objects.requireNonNull(methodText);
            // The method name and URI of the server's request are parsed but their results are not
            // kept; only the CSeq is used to build the reply.
            MessageUtil.parseMethod(methodText);
            String uriText = requestMatcher.group(2);
            Objects.requireNonNull(uriText);
            Uri.parse(uriText);
            int emptyLineIndex = lines.indexOf("");
            Checks.checkArgument(emptyLineIndex > 0);
            List headerLines = lines.subList(1, emptyLineIndex);
            CallbackDispatcher headerBuilder = new CallbackDispatcher(26);
            headerBuilder.addHeaders(headerLines);
            Headers requestHeaders = new Headers(headerBuilder);
            Joiner.on(MessageUtil.LINE_SEPARATOR).join(lines.subList(emptyLineIndex + 1, lines.size()));
            String cseqText = requestHeaders.get("CSeq");
            Objects.requireNonNull(cseqText);
            int requestCseq = Integer.parseInt(cseqText);
            StreamClient owner = (StreamClient) sender.second;
            // The reply headers are built from the request's CSeq and the owner client's user
            // agent and session id, and the reply itself carries status 405 and an empty body.
            CallbackDispatcher responseBuilder = new CallbackDispatcher(requestCseq, owner.userAgent, owner.sessionId);
            Headers responseHeaders = new Headers(responseBuilder);
            MessageSender response = new MessageSender(0, 0);
            response.number = 405;
            response.first = responseHeaders;
            response.second = "";
            Headers headersToSend = (Headers) response.first;
            int code = response.number;
            // Every reply must carry a CSeq header so the server can match it to its request.
            Checks.checkArgument(headersToSend.get("CSeq") != null);
            FrozenListBuilder lineBuilder = new FrozenListBuilder(4);
            ArrayFrozenList responseLines;
            // The labeled block turns a status code into the reply lines; a code missing from the
            // table calls Errors.unexpected() and leaves the lines null, while the 405 used here
            // maps to "RTSP/1.0 405 Method Not Allowed".
            build: {
                String reason;
                switch (code) {
                    case 200:
                        reason = "OK";
                        break;
                    case 301:
                        reason = "Move Permanently";
                        break;
                    case 302:
                        reason = "Move Temporarily";
                        break;
                    case 400:
                        reason = "Bad Request";
                        break;
                    case 401:
                        reason = "Unauthorized";
                        break;
                    case 404:
                        reason = "Not Found";
                        break;
                    case 405:
                        reason = "Method Not Allowed";
                        break;
                    case 454:
                        reason = "Session Not Found";
                        break;
                    case 455:
                        reason = "Method Not Valid In This State";
                        break;
                    case 456:
                        reason = "Header Field Not Valid";
                        break;
                    case 457:
                        reason = "Invalid Range";
                        break;
                    case 461:
                        reason = "Unsupported Transport";
                        break;
                    case 500:
                        reason = "Internal Server Error";
                        break;
                    case 505:
                        reason = "RTSP Version Not Supported";
                        break;
                    default:
                        Errors.unexpected();
                        responseLines = null;
                        break build;
                }
                // Locale.US keeps the formatted status code in ASCII digits whatever the device
                // locale is.
                lineBuilder.add(String.format(Locale.US, "%s %d %s", "RTSP/1.0", Integer.valueOf(code), reason));
                FrozenListMultimap multimap = headersToSend.values;
                // Each header value gets its own "Name: value" line, so a header with two values
                // repeats its name on two lines.
                Iterator it = multimap.map.keySet().iterate();
                while (it.hasNext()) {
                    String name = (String) it.next();
                    FrozenList values = multimap.get(name);
                    for (int i = 0; i < values.size(); i++) {
                        lineBuilder.add(String.format(Locale.US, "%s: %s", name, values.get(i)));
                    }
                }
                // The blank line ends the headers and is followed by the body, which for this
                // reply is the empty string.
                lineBuilder.add("");
                lineBuilder.add((String) response.second);
                responseLines = lineBuilder.build();
            }
            owner.channel.send(responseLines);
            // The client's next CSeq is moved past the server's, for example from 3 to 8 after a
            // server request with CSeq 7; it never decreases.
            sender.number = Math.max(sender.number, requestCseq + 1);
        }
    }

    public DispatchTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        // Each case reads target and argument as the types listed at its start; a break and a
        // return both end run(), since nothing follows the switch.
        switch (this.kind) {
            case 0:
                CameraController controller = (CameraController) this.target;
                String useCaseId = (String) this.argument;
                // Kind 0 marks a use case inactive; its entry is kept while still attached and
                // removed otherwise, and the session is refreshed afterwards either way.
                controller.log("Use case " + useCaseId + " INACTIVE", null);
                LinkedHashMap<String, UseCaseEntry> entries = controller.attachState.entries;
                if (entries.containsKey(useCaseId)) {
                    UseCaseEntry entry = entries.get(useCaseId);
                    entry.active = false;
                    if (!entry.attached) {
                        entries.remove(useCaseId);
                    }
                }
                controller.refreshSession();
                break;
            case 1:
                ((ErrorListener) this.target).onError((SessionConfig) this.argument, SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET);
                return;
            case 2:
                Surface surface = (Surface) this.target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.argument;
                // Kind 2 releases the Surface before the SurfaceTexture it was made from.
                surface.release();
                surfaceTexture.release();
                return;
            case 3:
                ((StateHandler) this.target).handle((StateUpdate) this.argument);
                return;
            case 4:
                CameraPresenceSource presenceSource = (CameraPresenceSource) this.target;
                Completer refreshCompleter = (Completer) this.argument;
                try {
                    // Kind 4 refreshes the camera list: each id string becomes a CameraId holding
                    // a one-element id list, so ids "0" and "1" give two CameraIds.
                    String[] cameraIds = ((CameraLister) presenceSource.lister).cameraIds();
                    Objects.requireNonNull(cameraIds);
                    ArrayList cameraIdList = new ArrayList(cameraIds.length);
                    for (String cameraIdText : cameraIds) {
                        Objects.requireNonNull(cameraIdText);
                        ArrayCollection single = new ArrayCollection(new String[]{cameraIdText});
                        ArrayList physicalIds = new ArrayList(single);
                        cameraIdList.add(new CameraId(physicalIds, null));
                    }
                    StringBuilder sb = new StringBuilder("[FetchData] Refreshed camera list: ");
                    sb.append(ListUtils.joinToString(cameraIdList, null, null, null, null, 63));
                    Log.d("Camera2PresenceSrc", sb.toString());
                    // Observers get the new list before the completer is set, so anything waiting
                    // on the completer sees the list already published.
                    presenceSource.publish(cameraIdList, null);
                    refreshCompleter.set(cameraIdList);
                    return;
                } catch (CameraAccessError e) {
                    // A CameraAccessError is published to observers and given to the completer as
                    // the same CameraListException, so both sides see one failure.
                    Log.e("Camera2PresenceSrc", "[FetchData] Failed to get camera list for refresh.", e);
                    CameraListException listError = new CameraListException(e);
                    presenceSource.publish(null, listError);
                    refreshCompleter.setException(listError);
                    return;
                }
            case 5:
                Resource resource = (Resource) this.target;
                MessageChannel writerChannel = (MessageChannel) this.argument;
                // Kind 5 releases the resource, clears the channel's flag and then closes the
                // ImageWriter when one is present.
                resource.release();
                ((AtomicBoolean) writerChannel.second).set(false);
                ImageWriter imageWriter = (ImageWriter) writerChannel.first;
                if (imageWriter != null) {
                    imageWriter.close();
                }
                return;
            case 6:
                PlaylistLoader loader = (PlaylistLoader) this.target;
                Chunk chunk = (Chunk) this.argument;
                Holder loadingHolder = loader.callback;
                Uri playlistUrl = chunk.playlistUrl;
                ((PlaylistSource) loadingHolder.owner).tracker.bundles.get(playlistUrl).load(true);
                return;
            case 7:
                PlaylistBundle bundle = (PlaylistBundle) this.target;
                Uri uri = (Uri) this.argument;
                // Kind 7 clears the bundle's pending-load flag before loading the given URI.
                bundle.loadPending = false;
                bundle.loadPlaylist(uri);
                return;
            case 8:
                PendingResult pendingResult = (PendingResult) this.target;
                ResultCallback resultCallback = (ResultCallback) this.argument;
                try {
                    // Kind 8 blocks on get() until the pending video result completes, then
                    // reports either its value or the interruption or execution failure to the
                    // callback.
                    Results.success((VideoResult) pendingResult.get(), resultCallback);
                    break;
                } catch (InterruptedException | ExecutionException e) {
                    Results.failure(e, resultCallback);
                    return;
                }
            case 9:
                Selection selection = (Selection) this.target;
                CameraPresenceSource observedSource = (CameraPresenceSource) this.argument;
                HashSet hashSet = new HashSet();
                if (selection != null) {
                    hashSet.addAll(selection.items);
                }
                Objects.requireNonNull((PresenceObserver) observedSource.observer);
                return;
            case 10:
                f_2 platformHost = (f_2) this.target;
                DispatchTask pendingTask = (DispatchTask) this.argument;
                ((Waiter) platformHost.o).block();
                SyncPoint syncPoint = (SyncPoint) platformHost.n;
                synchronized (syncPoint.lock) {
                    syncPoint.prepare();
                    pendingTask.run();
                }
                return;
            case 11:
                Engine engine = (Engine) this.target;
                Snapshot snapshot = (Snapshot) this.argument;
                // Kind 11 evaluates the snapshot with the engine's config and stores the result in
                // the engine's pending holder.
                engine.pending.set(engine.evaluate(snapshot, engine.config, 0));
                return;
            case 12:
                VideoRecorder recorder = (VideoRecorder) this.target;
                SourceState newState = (SourceState) this.argument;
                // Kind 12 records the video source's new state; a repeated state is only logged.
                SourceState oldState = recorder.sourceState;
                recorder.sourceState = newState;
                if (oldState != newState) {
                    LogUtil.debug("Recorder", "Video source has transitioned to state: " + newState);
                    if (newState == SourceState.INACTIVE) {
                        // Going inactive with no video encoder cancels any retry still running,
                        // without interrupting it, then resets the recorder.
                        if (recorder.videoEncoder == null) {
                            RetryTask retryTask = recorder.retryTask;
                            if (retryTask != null) {
                                if (!retryTask.done) {
                                    retryTask.done = true;
                                    Future retryFuture = retryTask.future;
                                    if (retryFuture != null) {
                                        retryFuture.cancel(false);
                                        retryTask.future = null;
                                    }
                                }
                                recorder.retryTask = null;
                            }
                            recorder.reset(false);
                        } else {
                            // With an encoder present, going inactive marks a stop as pending and
                            // stops the active recording with code 4 unless it has already
                            // stopped.
                            recorder.stopPending = true;
                            ActiveRecording activeRecording = recorder.activeRecording;
                            if (activeRecording != null && !activeRecording.stopped) {
                                recorder.stop(activeRecording, 4, null);
                            }
                        }
                    } else if (newState == SourceState.ACTIVE_NON_STREAMING) {
                        Future sourceTimeout = recorder.sourceTimeout;
                        // Becoming active but not streaming releases the pending encoder only when
                        // the source timeout was still cancellable, that is, when the timeout had
                        // not already run.
                        if (sourceTimeout != null && sourceTimeout.cancel(false)) {
                            Encoder pendingEncoder = recorder.pendingEncoder;
                            if (pendingEncoder != null) {
                                VideoRecorder.releaseEncoder(pendingEncoder);
                            }
                        }
                    }
                } else {
                    LogUtil.debug("Recorder", "Video source transitions to the same state: " + newState);
                }
                return;
            case 13:
                ((Executor) this.target).execute((Runnable) this.argument);
                return;
            case 14:
                ActiveRecording recordingTarget = (ActiveRecording) this.target;
                RecordEvent event = (RecordEvent) this.argument;
                // Kind 14 passes the record event to the recording's listener.
                recordingTarget.listener.accept(event);
                return;
            case 15:
                SurfaceProvider provider = (SurfaceProvider) this.target;
                // Kind 15 refreshes the provider only if the handle is still its current request,
                // so a handle that has been replaced does nothing.
                if ((Handle) this.argument == provider.request) {
                    provider.refresh();
                    return;
                }
                return;
            case 16:
                StateObserver stateObserver = (StateObserver) this.target;
                Observable observable = (LiveObservable) this.argument;
                // Kind 16 detaches the observer from both the observable's state and its listener
                // list.
                observable.state.observers.remove(stateObserver);
                observable.listeners.remove(stateObserver);
                return;
            case 17:
                SurfaceSession surfaceSession = (SurfaceSession) this.target;
                Surface surface2 = (Surface) this.argument;
                ((SurfaceListener) surfaceSession.listener).onSurface(surface2);
                return;
            case 18:
                handleRtspMessage();
                return;
            case 19:
                MessageWriter writer = (MessageWriter) this.target;
                byte[] data = (byte[]) this.argument;
                Objects.requireNonNull(writer);
                // A write failure is reported to the writer's client, so it knows the message was
                // not sent.
                try {
                    writer.output.write(data);
                    return;
                } catch (Exception e) {
                    StreamClient.reportError(writer.client, e);
                    return;
                }
            case 20:
                JsChannel channel = (JsChannel) this.target;
                String message = (String) this.argument;
                ChannelApi api = channel.api;
                NoOpCallback callback = new NoOpCallback(8);
                // Kind 20 forwards a JavaScript channel message; getClass() throws on a null
                // message before any sending happens.
                message.getClass();
                Registrar registrar = api.registrar;
                Objects.requireNonNull(registrar);
                // The message is sent through the messaging channel only when the channel is
                // registered in the instance registry; the reply goes to a no-op callback.
                if (!((InstanceRegistry) registrar.instances).contains(channel)) {
                    new ChannelError("missing-instance-error", "Callback to `JavaScriptChannel.postMessage` failed because native instance was not in the instance manager.", "");
                } else {
                    Messenger messenger = (Messenger) registrar.messenger;
                    Codec codec = registrar.codec();
                    new MessageChannel(messenger, "dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage", codec, 10)
                            .send(CollectionsKt.listOf(channel, message), new ReplyHandler(26, callback));
                }
                return;
            case 21:
                j_2 editingTarget = (j_2) this.target;
                ((Receiver) this.argument).receive(editingTarget);
                return;
            case 22:
                CameraContext context = (CameraContext) this.target;
                Completer shutdownCompleter = (Completer) this.argument;
                CameraRepository repository = context.repository;
                Registry cameraRegistry = repository.registry;
                // Kind 22 shuts the camera context down: the registry's collections and open count
                // are cleared under the registry lock, and the monitor is reset.
                synchronized (cameraRegistry.lock) {
                    cameraRegistry.cameras.clear();
                    cameraRegistry.pending.clear();
                    cameraRegistry.listeners.clear();
                    cameraRegistry.openers.clear();
                    cameraRegistry.openCount = 0;
                }
                repository.monitor.reset();
                if (context.thread != null) {
                    Executor executor = context.executor;
                    // A serial executor is shut down only once, and the thread is quit only when
                    // the context has one; the completer is set in either case.
                    if (executor instanceof SerialExecutor) {
                        SerialExecutor serialExecutor = (SerialExecutor) executor;
                        synchronized (serialExecutor.lock) {
                            if (!serialExecutor.service.isShutdown()) serialExecutor.service.shutdown();
                        }
                    }
                    context.thread.quit();
                }
                shutdownCompleter.set(null);
                return;
            case 23:
                Resource first = (Resource) this.target;
                Resource second = (Resource) this.argument;
                // Kind 23 releases the first resource and, when present, the second.
                first.release();
                if (second != null) {
                    second.release();
                }
                return;
            case 24:
                Session cameraSession = (Session) this.target;
                ((Receiver) this.argument).receive(cameraSession);
                return;
            case 25:
                ((Scheduler) this.target).submit((Job) this.argument);
                return;
            case 26:
                MicSource micSource = (MicSource) this.target;
                BufferProvider bufferProvider = (BufferProvider) this.argument;
                // Kind 26 swaps the buffer provider only in state ordinals 0 and 1, and only when
                // it differs from the current one; ordinal 2 fails with "AudioSource is released",
                // and other states are ignored.
                int ordinal = micSource.state.ordinal();
                if (ordinal != 0 && ordinal != 1) {
                    if (ordinal == 2) {
                        Guard.fail("AudioSource is released");
                        return;
                    }
                    return;
                } else if (micSource.bufferProvider != bufferProvider) {
                    micSource.setBufferProvider(bufferProvider);
                    return;
                } else {
                    return;
                }
            case 27:
                MicSource releasingSource = (MicSource) this.target;
                Completer releaseCompleter = (Completer) this.argument;
                releasingSource.getClass();
                try {
                    int stateOrdinal = releasingSource.state.ordinal();
                    // Kind 27 releases the mic source only from ordinals 0 and 1: the buffer
                    // provider is cleared, the monitor stopped, the stream released once through
                    // its executor, the stream closed and the state set to RELEASED.
                    if (stateOrdinal == 0 || stateOrdinal == 1) {
                        releasingSource.setBufferProvider(null);
                        releasingSource.monitor.stopped.getAndSet(true);
                        AudioStream stream = releasingSource.stream;
                        if (!stream.released.getAndSet(true)) {
                            stream.executor.execute(new StreamTask(stream, 3));
                        }
                        releasingSource.closeStream();
                        releasingSource.setState(AudioState.RELEASED);
                    }
                    // The completer succeeds even if the source was not in state 0 or 1, and any
                    // throwable during release fails it instead.
                    releaseCompleter.set(null);
                } catch (Throwable e) {
                    releaseCompleter.setException(e);
                }
                return;
            case 28:
                MicSource speedSource = (MicSource) this.target;
                AudioCallbacks audioCallbacks = (AudioCallbacks) this.argument;
                double speed = speedSource.speed;
                ((VideoRecorder) audioCallbacks.recorder).originalSpeed = speed;
                return;
            default:
                AudioCallbacks errorCallbacks = (AudioCallbacks) this.target;
                Throwable error = (Throwable) this.argument;
                Objects.requireNonNull(errorCallbacks);
                // The error is always logged, but only an AudioSourceException is passed on to the
                // error handler.
                LogUtil.error("Recorder", "Error occurred after audio source started.", error);
                if (!(error instanceof AudioSourceException)) {
                    return;
                }
                ((Action) errorCallbacks.errorHandler).accept(error);
                return;
        }
    }
}
