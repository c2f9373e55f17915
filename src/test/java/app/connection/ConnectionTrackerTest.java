/*
 * Tests a helper that binds services and unbinds them without failing. A package whose application
 * flags are 0x200000 is refused and nothing is bound; otherwise binding goes through the given
 * executor when there is one and directly when it is null; and unbinding a connection that was
 * never bound raises nothing. install registers a package p with the given flags and returns an
 * intent for its component p.S.
 */
package app.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Binder;

import app.service.TrackedConnection;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ConnectionTrackerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ConnectionTracker tracker = new ConnectionTracker();

    private Intent install(int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = "p";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.flags = flags;
        shadowOf(app.getPackageManager()).installPackage(info);
        return new Intent().setComponent(new ComponentName("p", "p.S"));
    }

    @Test
    public void stoppedPackageIsRefused() {
        assertFalse(tracker.bindSafely(app, null, install(0x200000), new TrackedConnection(), Runnable::run));
        // A refused bind leaves no service connection recorded.
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void bindsThroughTheExecutorElseDirectly() {
        Intent intent = install(0);
        // The shadow answers binds to that component with a plain Binder, so both connections can
        // receive a service.
        shadowOf(app).setComponentNameAndServiceForBindService(intent.getComponent(), new Binder());
        List<Runnable> posted = new ArrayList<>();
        TrackedConnection viaExecutor = new TrackedConnection();
        // This executor records each task and runs it at once; exactly one recorded task shows
        // that the direct bind did not go through it.
        assertTrue(tracker.bindSafely(app, null, intent, viaExecutor, r -> { posted.add(r); r.run(); }));
        TrackedConnection direct = new TrackedConnection();
        assertTrue(tracker.bindSafely(app, null, intent, direct, null));
        // Connection callbacks arrive on the main looper, so it is idled before the services are
        // checked.
        ShadowLooper.idleMainLooper();
        assertEquals(1, posted.size());
        assertNotNull(viaExecutor.service);
        assertNotNull(direct.service);
    }

    @Test
    public void unbindingAnUnboundConnectionPassesQuietly() {
        // With unbindService set to throw IllegalArgumentException, the test passes only if
        // unbindSafely absorbs that exception.
        shadowOf(app).setUnbindServiceShouldThrowIllegalArgument(true);
        tracker.unbindSafely(app, new TrackedConnection());
    }
}
