// Stands in for the camera library's quirk of devices that need the torch flash mode for 3A updates.
package androidx.camera.camera2.internal.compat.quirk;

public class TorchFlashRequiredFor3aUpdateQuirk {
    public final l.k_2 a;

    public TorchFlashRequiredFor3aUpdateQuirk(l.k_2 characteristics) {
        this.a = characteristics;
    }
}
