package app.tasks;

/** Takes a camera state update. */
public interface StateHandler {
    void handle(StateUpdate update);
}
