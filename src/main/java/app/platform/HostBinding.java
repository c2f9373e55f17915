package app.platform;

/** Binds the app's handlers to the host they run in. */
public final class HostBinding {
}
