// Stands in for the camera library's session config.
package core;

public final class SessionConfig {
}
