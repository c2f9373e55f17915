// Stands in for the media library's RTSP playback failure.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import java.io.IOException;

public class u0_2 extends IOException {
    public u0_2(String message) {
        super(message);
    }

    public u0_2(Throwable cause) {
        super(cause);
    }
}
