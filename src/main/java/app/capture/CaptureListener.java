/*
 * Two callbacks, each handed the controller, for session open and close.
 */
package app.capture;

public interface CaptureListener {
    void onSessionClosed(CaptureController captureController);
    void onSessionOpened(CaptureController captureController);
}
