// Stands in for the camera library's capture session wrapper (API 28+): the session and its extra parameters.
package l;

import android.hardware.camera2.CameraCaptureSession;

public final class h_2 {
    public final CameraCaptureSession a;
    public final Object b;

    public h_2(CameraCaptureSession session, Object params) {
        this.a = session;
        this.b = params;
    }
}
