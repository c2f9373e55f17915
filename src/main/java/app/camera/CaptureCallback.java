package app.camera;

/** Receives the results of a camera capture. */
public class CaptureCallback {
}
