// Stands in for the camera library's quirk of devices whose capture session never reports being closed.
package androidx.camera.camera2.internal.compat.quirk;

public class CaptureSessionOnClosedNotCalledQuirk {
}
