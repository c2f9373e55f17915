// Stands in for the camera library's listener of a session config's errors.
package core;

public interface ErrorListener {
    void onError(SessionConfig config, SessionError error);
}
