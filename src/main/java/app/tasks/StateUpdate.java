package app.tasks;

/** A camera state update handed to a StateHandler. */
public final class StateUpdate {
}
