package app.tasks;

/** A queued task of a TaskQueue. */
public class PendingTask {
    public Runnable runnable;
}
