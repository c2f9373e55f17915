// Stands in for the media library's failure of a SETUP whose UDP transport the server refused.
package rtsp;

public final class UdpTransportException extends com.google.android.gms.internal.mlkit_vision_barcode_bundled.u0_2 {
    public UdpTransportException(String message) {
        super(message);
    }
}
