/*
 * Covers many small adapters built through one dispatcher class whose constructor overloads and
 * integer kinds choose the wrapped object: RTSP headers, barcode fields, event-store cleanup,
 * profile-install logging, result and latch callbacks, recorder finish codes, video event
 * channels, stream-sharing config, dynamic ranges, a torch flash quirk, session and device
 * wrappers, draining and free-space queries. It also tests chunk info, a list segment index, a
 * stream load task reading a fake source, and a track selector. The sdk helper rewrites
 * Build.VERSION.SDK_INT so that version-dependent branches can be reached.
 */
package app.media;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.database.DatabaseUtils;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.camera2.*;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.os.Handler;
import android.util.Log;

import androidx.camera.camera2.internal.compat.quirk.*;
import androidx.profileinstaller.ProfileInstallReceiver;

import app.camera.logging.a1_2;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.*;
import java.util.concurrent.CountDownLatch;

import k6.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {
    /**
     * Copies each header name with its value list from the builder's target into an
     * insertion-ordered map and prints it.
     */
    private static String headers(CallbackDispatcher builder) {
        Map<Object, Object> lists = new LinkedHashMap<>();
        ((Map<?, ?>) ((r0.c_2) builder.target).l).forEach((name, values) -> lists.put(name, ((s6.a0_2) values).b));
        return lists.toString();
    }

    private static void sdk(int level) {
        ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", level);
    }

    @Test
    public void rtspHeaders() {
        var builder = new CallbackDispatcher(2, " agent ", "s1");
        // Names are put in canonical form and values trimmed: " cseq" becomes CSeq and holds both
        // 2 and 3.
        builder.addHeader(" cseq", " 3 ");
        builder.addHeaders(List.of("content-type: text/x: y", "no colon", "X-Own:v"));
        // A header line splits at its first colon only, a line without a colon is skipped, and a
        // null session adds no Session header.
        assertEquals("{User-Agent=[agent], CSeq=[2, 3], Session=[s1], Content-Type=[text/x: y], X-Own=[v]}", headers(builder));
        assertEquals("{User-Agent=[a], CSeq=[1]}", headers(new CallbackDispatcher(1, "a", null)));
    }

    @Test
    public void barcodeFields() {
        var code = new eg();
        code.k = 256; code.l = "raw"; code.m = "shown"; code.n = 8; code.y = new byte[]{1};
        code.o = new Point[]{new Point(1, 5), new Point(4, 2)};
        code.p = new m9_2(); code.p.l = "a@b";
        code.q = new nc(); code.q.l = "555";
        code.r = new id(); code.r.l = "556";
        code.s = new ff(); code.s.k = "net";
        code.t = new ee(); code.t.l = "http://h";
        code.u = new na(); code.u.l = 2.5;
        code.v = new j6_2(); code.v.p = new i5_2(); code.v.p.r = "20240101";
        code.w = new k7_2(); code.w.k = new mb(); code.w.n = new nc[]{code.q, null}; code.w.p = new String[]{"u"};
        code.x = new l8_2(); code.x.x = "US";
        var b = new CallbackDispatcher(0, code);
        // The Rect bounds the corner points: (1, 5) and (4, 2) give left 1, top 2, right 4 and
        // bottom 5.
        assertEquals(List.of(256, "raw", "shown", 8, code.o, new Rect(1, 2, 4, 5), "a@b", "555", 1, "556", 2, "http://h", "net", 2.5, "US", code.y),
                List.of(b.getFormat(), b.o(), b.i(), b.q(), b.r(), b.m(), b.t().b, b.b().a, b.w().a, b.w().c, b.getUrl().a,
                        b.getUrl().c, b.x().b, b.u().b, b.c().a[13], b.n()));
        assertEquals(Arrays.asList("20240101", null), Arrays.asList(((b2.a_2) b.p().k[5]).a, b.p().k[6]));
        Object[] contact = b.z().k;
        assertEquals(List.of(e.o0_2.class, 1, 0, List.of("u"), 0), List.of(contact[0].getClass(), ((List) contact[3]).size(), ((List) contact[4]).size(), contact[5], ((List) contact[6]).size()));
        var e = new CallbackDispatcher(0, new eg());
        // A barcode with no sub-objects gives null from each of the twelve accessors.
        assertEquals(Collections.nCopies(12, null), Arrays.asList(e.b(), e.c(), e.z(), e.p(), e.t(), e.u(), e.w(),
                e.getUrl(), e.x(), e.n(), e.r(), e.m()));
    }

    @Test
    public void eventStoreCleanUp() {
        Context context = RuntimeEnvironment.getApplication();
        var schema = (o5.i_2) new CallbackDispatcher(0, (s8.a_2) () -> context).get();
        assertSame(context, schema.a);
        // The clock reads 10000 and the config holds 3000.
        var store = new o5.g_2(schema, () -> 10000L, new o5.g_2.Config(3000));
        var db = store.a();
        for (long time : new long[]{1000, 6999, 7000, 9000}) db.execSQL("INSERT INTO events (timestamp_ms) VALUES (?)", new Object[]{time});
        // Rows older than 10000 - 3000 = 7000 are deleted: 1000 and 6999 go while 7000 stays, so
        // cleanup reports 2.
        assertEquals(2, new CallbackDispatcher(0, store).y());
        assertEquals(7000, DatabaseUtils.longForQuery(db, "SELECT MIN(timestamp_ms) FROM events", null));
        schema.close();
    }

    @Test
    public void profileInstallResults() {
        var receiver = new ProfileInstallReceiver();
        receiver.setPendingResult(new BroadcastReceiver.PendingResult(0, null, null, BroadcastReceiver.PendingResult.TYPE_UNREGISTERED, true, false, null, 0, 0));
        var results = new CallbackDispatcher(0, receiver);
        var failure = new IOException("io");
        // Results 1 and 9 log at debug and 7 at error with its exception attached; 9 logs an empty
        // message, and the receiver keeps the last code set.
        results.v(1, null);
        results.v(7, failure);
        results.v(9, null);
        assertEquals(9, receiver.getResultCode());
        results.s();
        var logs = ShadowLog.getLogsForTag("ProfileInstaller");
        assertEquals(List.of(Log.DEBUG, Log.ERROR, Log.DEBUG, Log.DEBUG), logs.stream().map(l -> l.type).toList());
        assertEquals(List.of("RESULT_INSTALL_SUCCESS", "RESULT_IO_EXCEPTION", "", "DIAGNOSTIC_PROFILE_IS_COMPRESSED"), logs.stream().map(l -> l.msg).toList());
        assertSame(failure, logs.get(1).throwable);
    }

    @Test
    public void resultCallbacks() {
        List<List<Object>> got = new ArrayList<>();
        a1_2 callback = (value, error) -> got.add(Arrays.asList(value, error));
        var boom = new RuntimeException("boom");
        r.h0_2 done = new r.h0_2();
        // Kind 5 drops its value and reports (null, null), kind 7 passes the object on, and kind 8
        // widens 3 to 3L.
        new CallbackDispatcher(5, callback).a("dropped");
        new CallbackDispatcher(7, callback).a(done);
        new CallbackDispatcher(8, callback).a(3);
        // On failure kinds 6 and 8 pass the exception, while kind 7 reports (null, null) for the
        // r.n_2 error.
        new CallbackDispatcher(6, callback).d(boom);
        new CallbackDispatcher(7, callback).d(new r.n_2("cancelled"));
        new CallbackDispatcher(8, callback).d(boom);
        assertEquals(List.of(Arrays.asList(null, null), Arrays.asList(done, null), Arrays.asList(3L, null),
                Arrays.asList(null, boom), Arrays.asList(null, null), Arrays.asList(null, boom)), got);
        // Kind 23 wraps a latch, and each of the three completion paths counts it down to 0.
        CallbackDispatcher[] latches = {new CallbackDispatcher(23), new CallbackDispatcher(23), new CallbackDispatcher(23)};
        latches[0].a(null);
        latches[1].e();
        latches[2].D(boom);
        for (CallbackDispatcher latch : latches) assertEquals(0, ((CountDownLatch) latch.target).getCount());
        boolean[] closed = {false};
        // With an r.h1_2 target, a failure closes it, and an exception thrown by close reaches the
        // caller.
        new CallbackDispatcher(0, (r.h1_2) () -> closed[0] = true).d(boom);
        assertTrue(closed[0]);
        assertThrows(IllegalStateException.class, () -> new CallbackDispatcher(0, (r.h1_2) () -> {
            throw new IllegalStateException("close");
        }).d(boom));
    }

    @Test
    public void recorderEncodingsEnd() {
        var recorder = new o0.f0_2();
        recorder.V = 4;
        var ends = new CallbackDispatcher(20, recorder);
        // With no recording set, the finish code is taken from V, here 4.
        ends.a(null);
        assertEquals(4, recorder.finishedCode);
        var boom = new RuntimeException();
        recorder.r_3 = new o0.f0_2.Recording();
        // With a recording, a failure records 8, or 6 once D is set; when the recording's v is
        // true, nothing is recorded.
        ends.d(boom);
        assertEquals(8, recorder.finishedCode);
        recorder.D = boom;
        ends.d(boom);
        assertEquals(6, recorder.finishedCode);
        recorder.r_3.v = true;
        recorder.finishedCode = 0;
        ends.d(boom);
        assertEquals(0, recorder.finishedCode);
    }

    @Test
    public void videoEventsAndClearCallback() {
        Map<String, Object> channels = new HashMap<>();
        String base = "dev.flutter.pigeon.video_player_android.VideoEventChannel.videoEvents";
        // A non-empty instance id is appended to the base channel name after a dot; an empty id
        // uses the base name alone.
        var events = CallbackDispatcher.registerVideoEvents(channels::put, "1");
        CallbackDispatcher.registerVideoEvents(channels::put, "");
        assertEquals(Set.of(base, base + ".1"), channels.keySet());
        var stream = (l8.k_2) channels.get(base + ".1");
        assertSame(events.target, ((l8.k_2) stream.l).l);
        assertEquals(List.of(6, 7, 16, 25), List.of(stream.k, ((l8.k_2) stream.l).k, events.kind, ((i4.i_2) events.target).a));
        var holder = new CallbackDispatcher(22);
        var slot = (p6.i_2) ((l8.k_2) holder.target).l;
        // Kind 22 wraps a slot, and clearCallback leaves that slot's a null after a listener was
        // set through j.
        slot.j("listener");
        holder.clearCallback();
        assertNull(slot.a);
    }

    @Test
    public void streamSharingConfig() {
        // Building sets the capture type, the target class and a target name from the class name
        // plus a suffix; a second builder on the same config keeps that name.
        var config = new x.t1_2();
        var builder = new CallbackDispatcher(config);
        assertSame(config, builder.f());
        assertEquals(x.d3_2.STREAM_SHARING, config.f(x.b3_2.G, null));
        assertEquals(l0.e_2.class, config.f(c0.n_2.c, null));
        String name = (String) config.f(c0.n_2.b, null);
        assertTrue(name.startsWith("l0.e_2-"));
        new CallbackDispatcher(config);
        assertEquals(name, config.f(c0.n_2.b, null));
        assertEquals(name, ((l0.f_2) builder.g()).a.f(c0.n_2.b, null));
        var other = new x.t1_2();
        other.y(c0.n_2.c, String.class);
        // A config whose target class is already String is rejected with the class named.
        var e = assertThrows(IllegalArgumentException.class, () -> new CallbackDispatcher(other));
        assertTrue(e.getMessage().matches("Invalid target class configuration for .+: class java.lang.String"));
    }

    @Test
    public void dynamicRanges() {
        var characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        // Without profiles in the characteristics, the shared m.d.a value comes back.
        assertSame(m.d.a, CallbackDispatcher.fromCameraCharacteristics(new l.k_2(characteristics)));
        var profiles = new DynamicRangeProfiles(new long[]{DynamicRangeProfiles.HLG10, DynamicRangeProfiles.HLG10, 0});
        shadowOf(characteristics).set(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES, profiles);
        // With profiles set, the result wraps the same DynamicRangeProfiles object; at SDK 32 the
        // shared value comes back again.
        assertSame(profiles, ((m.c_2) CallbackDispatcher.fromCameraCharacteristics(new l.k_2(characteristics)).target).a);
        sdk(32);
        assertSame(m.d.a, CallbackDispatcher.fromCameraCharacteristics(new l.k_2(characteristics)));
    }

    @Test
    public void flashModeTorchQuirk() {
        var characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        var torch = new TorchFlashRequiredFor3aUpdateQuirk(new l.k_2(characteristics));
        var closed = new CaptureSessionOnClosedNotCalledQuirk();
        var quirks = new w2.d(List.of(closed, torch));
        // Kind 18 picks the session-closed quirk from the list and kind 19 the torch quirk.
        assertSame(closed, new CallbackDispatcher(quirks, 18).target);
        var flash = new CallbackDispatcher(quirks, 19);
        assertSame(torch, flash.target);
        assertTrue(flash.shouldUseFlashModeTorch());
        shadowOf(characteristics).set(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES, new int[]{1, 5});
        // With AE modes {1, 5} the answer becomes false, yet at SDK 27 it is true again; with no
        // torch quirk in the list it is false.
        assertFalse(flash.shouldUseFlashModeTorch());
        sdk(27);
        assertTrue(flash.shouldUseFlashModeTorch());
        assertFalse(new CallbackDispatcher(new w2.d(List.of()), 19).shouldUseFlashModeTorch());
    }

    @Test
    public void sessionAndDeviceForms() {
        var handler = new Handler();
        // A null session with a handler wraps into l.h_2 with b null; a null device is refused at
        // the default SDK but accepted at 27, where the handler is kept.
        assertNull(((l.h_2) new CallbackDispatcher((CameraCaptureSession) null, handler).target).b);
        assertThrows(NullPointerException.class, () -> new CallbackDispatcher((CameraDevice) null, handler));
        sdk(27);
        assertSame(handler, ((l.n_2) ((i4.i_2) new CallbackDispatcher((CameraDevice) null, handler).target).c).a);
        assertSame(handler, ((l.i_2) ((i4.i_2) new CallbackDispatcher((CameraCaptureSession) null, handler).target).c).a);
    }

    @Test
    public void drainPending() {
        var control = new r.z0_2();
        var drain = new CallbackDispatcher(0, control);
        // With r_3 at 0 nothing is applied; with 2, one drain applies once and clears r_3, so the
        // second drain adds nothing.
        control.r_3.set(0);
        drain.drainPending();
        assertEquals(0, control.applied);
        control.r_3.set(2);
        drain.drainPending();
        drain.drainPending();
        assertEquals(1, control.applied);
        assertNull(control.r_3.get());
    }

    @Test
    public void availableBytes() {
        var folder = new File("/storage/videos");
        // The folder gets 100 total, 20 free and 10 available blocks, so the answer is 10 blocks
        // times the block size.
        ShadowStatFs.registerStats(folder, 100, 20, 10);
        assertEquals(10L * ShadowStatFs.BLOCK_SIZE, new CallbackDispatcher(new o0.m_2(new File(folder, "a.mp4"))).getAvailableBytes());
        // A bare file name with no registered folder gives Long.MAX_VALUE.
        assertEquals(Long.MAX_VALUE, new CallbackDispatcher(new o0.m_2(new File("a.mp4"))).getAvailableBytes());
    }

    /**
     * Fake source that records each requested length, runs a hook on every read and notes close; n
     * reports count, the array's length here.
     */
    static final class Source extends ByteArrayInputStream implements c2.h_2 {
        final List<Integer> asked = new ArrayList<>();
        Runnable onRead = () -> { };
        boolean closed;

        Source(byte[] bytes) { super(bytes); }

        public long n(c2.k_2 spec) { return count; }

        @Override
        public int read(byte[] buffer, int offset, int length) {
            asked.add(length);
            onRead.run();
            return super.read(buffer, offset, length);
        }

        @Override
        public void close() { closed = true; }
    }

    private static StreamLoadTask task(Source source) {
        return new StreamLoadTask(source, new c2.k_2(null), 1, new x1.p_2(), 0, null, 0, 1);
    }

    @Test
    public void chunkInfoAndSegmentIndex() {
        var part = new l2.g_2();
        part.w = true;
        assertTrue(new ChunkInfo(part, 0, 1).isSyncSample);
        assertFalse(new ChunkInfo(new l2.j_2(), 0, 1).isSyncSample);
        var second = new l2.j_2();
        second.o = 500;
        second.m = 40;
        // The base is 100, and h throws until m is set; with m at 1, h = 100 + 500 = 600 and a =
        // 600 + 40 = 640.
        var index = new ListSegmentIndex(100, List.of(new l2.j_2(), second));
        assertThrows(NoSuchElementException.class, index::h);
        index.m = 1;
        assertEquals(600, index.h());
        assertEquals(640, index.a());
    }

    @Test
    public void streamLoadTask() throws Exception {
        byte[] bytes = new byte[40000];
        new Random(1).nextBytes(bytes);
        var source = new Source(bytes);
        var load = task(source);
        // 40000 bytes are read in 16384-byte requests: 16384 + 16384 + 7232 bytes, then a fourth
        // request finds the end, and the source is closed.
        load.a();
        assertArrayEquals(bytes, load.data);
        assertEquals(List.of(16384, 16384, 16384, 16384), source.asked);
        assertTrue(source.closed);
        var canceled = new Source(bytes);
        var stopped = task(canceled);
        // Cancelling from inside the first read stops after one request with no data, and the
        // source is still closed.
        canceled.onRead = stopped::c;
        stopped.a();
        assertNull(stopped.data);
        assertEquals(1, canceled.asked.size());
        assertTrue(canceled.closed);
        var failing = new Source(new byte[1]);
        // A failing read reaches the caller, and the source is still closed.
        failing.onRead = () -> { throw new IllegalStateException("read"); };
        assertThrows(IllegalStateException.class, task(failing)::a);
        assertTrue(failing.closed);
    }

    @Test
    public void trackBlacklistSelector() {
        var selector = new TrackBlacklistSelector(new x1.q0_2(), new int[]{7, 8, 9});
        Runnable select = () -> selector.i(0, 0, 0, List.of(), new v2.m_2[0]);
        // With no entry of d set, n gives 0; with d[0] at Long.MAX_VALUE it gives 2, adding d[1]
        // keeps 2, and with all three set the selection throws.
        select.run();
        assertEquals(0, selector.n());
        selector.d[0] = Long.MAX_VALUE;
        select.run();
        assertEquals(2, selector.n());
        selector.d[1] = Long.MAX_VALUE;
        select.run();
        assertEquals(2, selector.n());
        selector.d[2] = Long.MAX_VALUE;
        assertThrows(IllegalStateException.class, select::run);
    }
}
