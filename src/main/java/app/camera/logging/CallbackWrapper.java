package app.camera.logging;

import app.media.CallbackDispatcher;

/** Wraps the dispatcher that media events are logged through. */
public final class CallbackWrapper {
    public final CallbackDispatcher dispatcher;

    public CallbackWrapper(CallbackDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
