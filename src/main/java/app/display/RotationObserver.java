package app.display;

/** Watches the display's rotation of the controller it looks displays up through. */
public final class RotationObserver {
    public final Object controller;

    public RotationObserver(Object controller) {
        this.controller = controller;
    }
}
