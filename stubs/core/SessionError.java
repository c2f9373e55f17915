// Stands in for the camera library's session errors.
package core;

public enum SessionError {
    SESSION_ERROR_SURFACE_NEEDS_RESET
}
