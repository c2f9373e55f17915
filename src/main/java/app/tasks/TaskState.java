package app.tasks;

/** The state a task shares with its cancel action: the operation it runs, once there is one. */
public final class TaskState {
    public Object operation;
}
