/*
 * Bundles many unrelated callback, accessor and helper roles into one class: each constructor
 * stores an int kind and a single target object, and every interface method casts target to the
 * type its role needs. The completion methods a and d branch on kind to report success or failure
 * to loggers, a recorder, a latch or a closable object. The accessor methods read fields of one eg
 * record and wrap them in result objects, returning null where a field is absent. Other methods
 * use the same target to log install results, prune an events table, build request headers, query
 * free storage or wrap camera objects by API level.
 */
package app.media;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.os.Build;
import android.os.Handler;
import android.os.StatFs;
import android.util.Log;
import android.util.SparseArray;

import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk;
import androidx.camera.camera2.internal.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk;
import androidx.profileinstaller.ProfileInstallReceiver;

import e.o0_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

import app.media.d;

import k6.ee;
import k6.eg;
import k6.ff;
import k6.h4_2;
import k6.i5_2;
import k6.id;
import k6.j6_2;
import k6.k7_2;
import k6.l8_2;
import k6.m9_2;
import k6.mb;
import k6.na;
import k6.nc;
import k6.oe;
import k6.s2_2;

import app.camera.logging.a1_2;
import app.camera.logging.i2_2;

import o0.f0_2;

import r.h0_2;
import r.h1_2;
import r.x0_2;
import r.z0_2;

import s6.a0_2;
import s6.y;

import x.a3_2;
import x.b3_2;
import x.d3_2;
import x.t1_2;
import x.x1_2;

public final class CallbackDispatcher implements a3_2, w6.b_2, m4.c_2, p5.b_2, m7.a_2, b0.c_2, k5.b_2, p6.d, p6.c_2, p6.a_2 {

    /**
     * Set by every constructor; a and d switch on it to decide how target is cast, and kinds not
     * listed there fall to their default branches.
     */
    public int kind;
    /**
     * The single object behind every method; its runtime type must match the role the caller uses,
     * or the cast in that method throws ClassCastException.
     */
    public final Object target;

    /**
     * Sets kind 4 and prepares config in place: it checks the target-class option, marks stream
     * sharing, fixes the target class and fills in a name only if none exists.
     */
    public CallbackDispatcher(t1_2 config) {
        this.kind = 4;
        this.target = config;
        x.f_2 targetClassOption = c0.n_2.c;
        Class targetClass = (Class) config.f(targetClassOption, null);
        // Only null or l0.e_2 is accepted; any other configured class ends construction with a
        // thrown exception before the config is touched.
        if (targetClass != null && !targetClass.equals(l0.e_2.class)) {
            x0_2.j("Invalid target class configuration for ", this, ": ", targetClass);
            throw null;
        }
        config.y(b3_2.G, d3_2.STREAM_SHARING);
        config.y(targetClassOption, l0.e_2.class);
        x.f_2 nameOption = c0.n_2.b;
        // A caller-supplied name is kept; otherwise the name is the class's canonical name, a dash
        // and a random UUID, so two generated names differ.
        if (config.f(nameOption, null) == null) {
            config.y(nameOption, l0.e_2.class.getCanonicalName() + "-" + UUID.randomUUID());
        }
    }

    /**
     * Returns a kind-9 dispatcher over the camera's dynamic range profiles only on API 33 or
     * higher when the characteristic is non-null; every other case returns the shared m.d.a
     * instance.
     */
    public static CallbackDispatcher fromCameraCharacteristics(l.k_2 characteristics) {
        int sdk = Build.VERSION.SDK_INT;
        CallbackDispatcher dispatcher = null;
        if (sdk >= 33) {
            DynamicRangeProfiles profiles = (DynamicRangeProfiles) characteristics.a(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES);
            if (profiles != null) {
                // The checked condition already holds inside this branch, so this check cannot
                // fail here.
                s2_2.e("DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.",
                        sdk >= 33);
                dispatcher = new CallbackDispatcher(9, new m.c_2(profiles));
            }
        }
        if (dispatcher == null) {
            return m.d.a;
        }
        return dispatcher;
    }

    /**
     * A non-empty suffix is appended after the trailing dot, e.g. suffix "7" gives
     * "...videoEvents.7"; an empty suffix uses the base name without the dot. The returned kind-16
     * dispatcher holds the same sink that the registered handler chain wraps.
     */
    public static CallbackDispatcher registerVideoEvents(g8.f_2 messenger, String suffix) {
        i4.i_2 sink = new i4.i_2(25);
        l8.k_2 eventHandler = new l8.k_2(7, sink);
        String channelName = suffix.length() > 0 ? "dev.flutter.pigeon.video_player_android.VideoEventChannel.videoEvents.".concat(suffix)
                : "dev.flutter.pigeon.video_player_android.VideoEventChannel.videoEvents";
        l8.k_2 streamHandler = new l8.k_2(6, eventHandler);
        new g8.i_2(messenger, channelName, n8.q_2.a).c(streamHandler);
        return new CallbackDispatcher(16, sink);
    }

    /**
     * Success path. Kinds 5 and 6 ignore v and report null, 7 passes v as h0_2, 8 passes it as a
     * long, 20 finishes the recorder with its V value, 23 counts down the latch, and all other
     * kinds do nothing.
     */
    @Override
    public void a(Object v) {
        switch (this.kind) {
            case 5:
                i2_2.b(null, (a1_2) this.target);
                break;
            case 6:
                i2_2.b(null, (a1_2) this.target);
                break;
            case 7:
                i2_2.b((h0_2) v, (a1_2) this.target);
                break;
            case 8:
                // For kind 8, v must be a non-null Integer; null throws NullPointerException on
                // unboxing.
                i2_2.b(((Integer) v).longValue(), (a1_2) this.target);
                break;
            case 20:
                oe.a("Recorder", "Encodings end successfully.");
                f0_2 recorder = (f0_2) this.target;
                recorder.i(recorder.V);
                break;
            case 23:
                ((CountDownLatch) this.target).countDown();
                break;
            default:
                break;
        }
    }

    @Override
    public l7.e_2 b() {
        // Returns null when the record has no q entry; note that the entry's l is passed before k.
        nc entry = ((eg) this.target).q;
        if (entry == null) {
            return null;
        }
        return new l7.e_2(entry.l, entry.k);
    }

    @Override
    public l7.b_2 c() {
        l8_2 details = ((eg) this.target).x;
        if (details == null) {
            return null;
        }
        return new l7.b_2(details.k, details.l, details.m, details.n, details.o, details.p, details.q, details.r, details.s, details.t, details.u, details.v, details.w, details.x);
    }

    /**
     * Failure path. Kinds 7 and 8 treat an r.n_2 error as a normal completion and report null
     * instead of the error; every kind not listed casts target to h1_2 and closes it.
     */
    @Override
    public void d(Throwable error) {
        try {
            switch (this.kind) {
                case 5:
                    i2_2.a(error, (a1_2) this.target);
                    break;
                case 6:
                    i2_2.a(error, (a1_2) this.target);
                    break;
                case 7:
                    if (!(error instanceof r.n_2)) {
                        i2_2.a(error, (a1_2) this.target);
                        break;
                    } else {
                        i2_2.b(null, (a1_2) this.target);
                        break;
                    }
                case 8:
                    if (!(error instanceof r.n_2)) {
                        i2_2.a(error, (a1_2) this.target);
                        break;
                    } else {
                        i2_2.b(null, (a1_2) this.target);
                        break;
                    }
                case 20:
                    f0_2 recorder = (f0_2) this.target;
                    // Kind 20 requires an in-progress recording; its v flag decides whether the
                    // error is acted on at all.
                    s2_2.e("In-progress recording shouldn't be null", recorder.r_3 != null);
                    if (!recorder.r_3.v) {
                        oe.a("Recorder", "Encodings end with error: " + error);
                        // The finish code is 8 when D is null and 6 otherwise; when v is set the
                        // error is neither logged nor applied.
                        recorder.i(recorder.D == null ? 8 : 6);
                        break;
                    }
                    break;
                default:
                    ((h1_2) this.target).close();
                    break;
            }
        } catch (Throwable thrown) {
            // Any throwable, including a checked one from close, is rethrown unchanged without
            // wrapping.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public void e() {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public t1_2 f() {
        return (t1_2) this.target;
    }

    @Override
    public o0_2 z() {
        k7_2 contact = ((eg) this.target).w;
        if (contact == null) {
            return null;
        }
        mb nameParts = contact.k;
        o0_2 name = nameParts == null ? null : new o0_2(nameParts.k, nameParts.l, nameParts.m, nameParts.n, nameParts.o, nameParts.p, nameParts.q);
        String organization = contact.l;
        String title = contact.m;
        // Null arrays become empty lists. Null entries are skipped in the phone, email and address
        // lists; the URL list is a view of the array and keeps them.
        nc[] phoneEntries = contact.n;
        ArrayList phones = new ArrayList();
        if (phoneEntries != null) {
            for (int index = 0; index < phoneEntries.length; index++) {
                nc entry = phoneEntries[index];
                if (entry != null) {
                    phones.add(new l7.e_2(entry.l, entry.k));
                }
            }
        }
        m9_2[] emailEntries = contact.o;
        ArrayList emails = new ArrayList();
        if (emailEntries != null) {
            for (int index = 0; index < emailEntries.length; index++) {
                m9_2 entry = emailEntries[index];
                if (entry != null) {
                    emails.add(new l7.c_2(entry.k, entry.l, entry.m, entry.n));
                }
            }
        }
        String[] urlEntries = contact.p;
        // Arrays.asList returns a fixed-size view backed by the array. Adding to the URL list
        // throws, and element writes reach the original array.
        List<String> urls = urlEntries != null ? Arrays.asList(urlEntries) : new ArrayList<>();
        h4_2[] addressEntries = contact.q;
        ArrayList addresses = new ArrayList();
        if (addressEntries != null) {
            for (int index = 0; index < addressEntries.length; index++) {
                h4_2 entry = addressEntries[index];
                if (entry != null) {
                    addresses.add(new l7.a_2(entry.k, entry.l));
                }
            }
        }
        return new o0_2(name, organization, title, phones, emails, urls, addresses);
    }

    @Override
    public String i() {
        return ((eg) this.target).m;
    }

    @Override
    public o0_2 p() {
        b2.a_2 endValue = null;
        j6_2 event = ((eg) this.target).v;
        if (event == null) {
            return null;
        }
        i5_2 start = event.p;
        b2.a_2 startValue = start == null ? null : new b2.a_2(start.r, false);
        i5_2 end = event.q;
        if (end != null) {
            endValue = new b2.a_2(end.r, false);
        }
        return new o0_2(event.k, event.l, event.m, event.n, event.o, startValue, endValue);
    }

    @Override
    public int q() {
        return ((eg) this.target).n;
    }

    @Override
    public Point[] r() {
        return ((eg) this.target).o;
    }

    @Override
    public l7.c_2 t() {
        m9_2 entry = ((eg) this.target).p;
        if (entry == null) {
            return null;
        }
        return new l7.c_2(entry.k, entry.l, entry.m, entry.n);
    }

    @Override
    public l7.d u() {
        na entry = ((eg) this.target).u;
        if (entry == null) {
            return null;
        }
        return new l7.d(entry.k, entry.l);
    }

    @Override
    public i2.u_2 w() {
        id entry = ((eg) this.target).r;
        if (entry == null) {
            return null;
        }
        return new i2.u_2(1, entry.k, entry.l);
    }

    @Override
    public Rect m() {
        if (((eg) this.target).o != null) {
            int right = Integer.MIN_VALUE;
            int bottom = Integer.MIN_VALUE;
            int left = Integer.MAX_VALUE;
            int top = Integer.MAX_VALUE;
            for (int index = 0; index < ((eg) this.target).o.length; index++) {
                Point point = ((eg) this.target).o[index];
                // A null element in the array throws NullPointerException here.
                left = Math.min(left, point.x);
                right = Math.max(right, point.x);
                top = Math.min(top, point.y);
                bottom = Math.max(bottom, point.y);
            }
            return new Rect(left, top, right, bottom);
        }
        return null;
    }

    @Override
    public byte[] n() {
        return ((eg) this.target).y;
    }

    @Override
    public String o() {
        return ((eg) this.target).l;
    }

    @Override
    public i2.u_2 getUrl() {
        ee url = ((eg) this.target).t;
        if (url == null) {
            return null;
        }
        return new i2.u_2(2, url.k, url.l);
    }

    @Override
    public int getFormat() {
        return ((eg) this.target).k;
    }

    @Override
    public f2.k_2 x() {
        ff entry = ((eg) this.target).s;
        if (entry == null) {
            return null;
        }
        return new f2.k_2(entry.m, entry.k, entry.l);
    }

    @Override
    public void s() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public Object y() {
        o5.g_2 store = (o5.g_2) this.target;
        // The cutoff subtracts store.n.d from store.l.n(), e.g. 100000 minus 60000 deletes rows
        // with timestamp_ms below 40000.
        long cutoff = store.l.n() - store.n.d;
        SQLiteDatabase database = store.a();
        database.beginTransaction();
        try {
            Integer deleted = Integer.valueOf(database.delete("events", "timestamp_ms < ?", new String[]{String.valueOf(cutoff)}));
            database.setTransactionSuccessful();
            return deleted;
        } finally {
            // endTransaction commits only if setTransactionSuccessful was reached; if delete
            // throws, the delete is rolled back and the exception propagates.
            database.endTransaction();
        }
    }

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void D(Exception exception) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public Object get() {
        Context context = (Context) ((s8.a_2) this.target).get();
        // Each call builds a new o5.i_2 from the context supplied by target and a fixed database
        // name.
        return new o5.i_2(4, context, "com.google.android.datatransport.events");
    }

    @Override
    public void v(int i, Object data) {
        String string;
        switch (i) {
            case 1:
                string = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                string = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                string = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                string = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                string = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                string = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                string = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                string = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                string = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                string = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                string = "";
                break;
        }
        // Only codes 6, 7 and 8 are logged as errors, and for them data must be a Throwable or
        // null, or the cast throws.
        if (i != 6 && i != 7 && i != 8) {
            Log.d("ProfileInstaller", string);
        } else {
            Log.e("ProfileInstaller", string, (Throwable) data);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(i);
    }

    public boolean shouldUseFlashModeTorch() {
        // Returns true only when the quirk is present and external-flash auto-exposure is not
        // supported; a null target, meaning no quirk, gives false.
        TorchFlashRequiredFor3aUpdateQuirk torchFlashRequiredFor3aUpdateQuirk =
                (TorchFlashRequiredFor3aUpdateQuirk) this.target;
        boolean shouldUseTorch = false;
        if (torchFlashRequiredFor3aUpdateQuirk != null) {
            l.k_2 characteristics = torchFlashRequiredFor3aUpdateQuirk.a;
            // Support requires API 28 or higher and k.n_2.w returning that same mode constant;
            // below API 28 the mode always counts as unsupported.
            boolean modeSupported = Build.VERSION.SDK_INT >= 28 && k.n_2.w(characteristics, CameraCharacteristics.CONTROL_AE_MODE_ON_EXTERNAL_FLASH) == CameraCharacteristics.CONTROL_AE_MODE_ON_EXTERNAL_FLASH;
            if (!modeSupported) {
                shouldUseTorch = true;
            }
        }
        oe.a("UseFlashModeTorchFor3aUpdate", "shouldUseFlashModeTorch: " + shouldUseTorch);
        return shouldUseTorch;
    }

    @Override
    public b3_2 g() {
        return new l0.f_2(x1_2.v((t1_2) this.target));
    }

    public CallbackDispatcher(CameraCaptureSession cameraCaptureSession, Handler handler) {
        // Kind 2; API 28 and higher wrap the session alone, while older versions pair it with a
        // wrapper around the handler.
        this.kind = 2;
        if (Build.VERSION.SDK_INT >= 28) {
            this.target = new l.h_2(cameraCaptureSession, null);
        } else {
            this.target = new i4.i_2(cameraCaptureSession, new l.i_2(handler));
        }
    }

    public CallbackDispatcher(CameraDevice cameraDevice, Handler handler) {
        this.kind = 3;
        // Kind 3; a null device throws here only on API 28 and higher, since the older branch does
        // not check it.
        if (Build.VERSION.SDK_INT >= 28) {
            this.target = new l.m_2(Objects.requireNonNull(cameraDevice), null);
        } else {
            this.target = new i4.i_2(cameraDevice, new l.n_2(handler));
        }
    }

    public CallbackDispatcher(w2.d quirks, int kind) {
        this.kind = kind;
        // Kind 19 looks up the torch quirk; every other kind looks up the closed-session quirk.
        // shouldUseFlashModeTorch treats a null lookup result as no quirk.
        switch (kind) {
            case 19:
                this.target = quirks.g(TorchFlashRequiredFor3aUpdateQuirk.class);
                return;
            default:
                this.target = quirks.g(CaptureSessionOnClosedNotCalledQuirk.class);
                return;
        }
    }

    public void clearCallback() {
        ((p6.i_2) ((l8.k_2) this.target).l).j(null);
    }

    public long getAvailableBytes() {
        // Returns the free bytes on the volume holding the output file's parent directory.
        o0.m_2 outputOptions = (o0.m_2) this.target;
        try {
            // A null or foreign target fails this check and throws AssertionError, which is an
            // Error and so is not caught below.
            if (!(outputOptions instanceof o0.m_2)) {
                throw new AssertionError("Unknown OutputOptions: " + outputOptions);
            }
            File parentFile = outputOptions.b.c.getParentFile();
            String path = parentFile.getPath();
            return new StatFs(path).getAvailableBytes();
        } catch (RuntimeException e) {
            oe.j("OutputStorageImpl", "Fail to access the available bytes.", e);
            return Long.MAX_VALUE;
        }
    }

    public CallbackDispatcher(o0.m_2 outputOptions) {
        this.kind = 25;
        this.target = outputOptions;
    }

    public CallbackDispatcher(int kind) {
        // Kinds 1, 22, 23 and 26 get their own targets; every other kind gets d(5, 1.0F, false).
        // Kind 26 holds the header builder used by addHeader.
        this.kind = kind;
        switch (kind) {
            case 1:
                this.target = new SparseArray();
                break;
            case 22:
                this.target = new l8.k_2(15);
                break;
            case 23:
                this.target = new CountDownLatch(1);
                break;
            case 26:
                this.target = new r0.c_2(3);
                break;
            default:
                this.target = new d(5, 1.0F, false);
                break;
        }
    }

    public void drainPending() {
        // Takes and clears the pending value under the lock on r_3, so each pending value is
        // handled once even with concurrent callers.
        z0_2 control = (z0_2) this.target;
        synchronized (control.r_3) {
            Integer pending = (Integer) control.r_3.getAndSet(null);
            if (pending != null) {
                if (pending.intValue() != control.I()) {
                    control.L();
                }
                return;
            }
        }
    }

    public CallbackDispatcher(int sequence, String userAgent, String session) {
        // Builds headers on a kind-26 builder in a fixed order: User-Agent, CSeq, then Session
        // only when it is non-null.
        this(26);
        addHeader("User-Agent", userAgent);
        addHeader("CSeq", String.valueOf(sequence));
        if (session != null) {
            addHeader("Session", session);
        }
    }

    public void addHeader(String key, String value) {
        // Trims the key and passes it through q2.n_2.a, trims the value, checks both with
        // s6.n_2.c, then appends the value under that name.
        r0.c_2 builder = (r0.c_2) this.target;
        String name = q2.n_2.a(key.trim());
        String trimmed = value.trim();
        s6.n_2.c(name, trimmed);
        s6.r_2 headers = (s6.r_2) builder.l;
        // The header map is created on first use; each new name gets a value list sized for 4
        // entries.
        if (headers == null) {
            headers = s6.r_2.a();
            builder.l = headers;
        }
        y values = (y) headers.get(name);
        if (values == null) {
            s6.n_2.d("expectedSize", 4);
            values = new a0_2(4);
            s6.r_2 currentHeaders = (s6.r_2) builder.l;
            if (currentHeaders == null) {
                currentHeaders = s6.r_2.a();
                builder.l = currentHeaders;
            }
            currentHeaders.put(name, values);
        }
        // Repeated names append rather than replace, so duplicate headers keep every value in
        // insertion order.
        values.a(trimmed);
    }

    public void addHeaders(List list) {
        // Splits each line at the first colon plus at most one whitespace character; lines without
        // a colon are skipped. For example, "CSeq: 3" becomes "CSeq" and "3", and extra spaces are
        // removed by the trim in addHeader.
        for (int i = 0; i < list.size(); i++) {
            String line = (String) list.get(i);
            String[] parts = line.split(":\\s?", 2);
            if (parts.length == 2) {
                addHeader(parts[0], parts[1]);
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
