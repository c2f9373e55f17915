package app.orientation;

/** The four ways the screen can be turned. */
public enum ScreenOrientation {
    PORTRAIT_UP,
    LANDSCAPE_LEFT,
    PORTRAIT_DOWN,
    LANDSCAPE_RIGHT
}
