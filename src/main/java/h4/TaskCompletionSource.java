package h4;

/** A task's completion source, and that task: it ends once, failed through b(e). */
public class TaskCompletionSource implements Task {
    public boolean done;
    public Exception error;

    /** Fails the task with e unless it has ended; answers whether it did. */
    public synchronized boolean b(Exception e) {
        if (done) {
            return false;
        }
        done = true;
        error = e;
        return true;
    }

    @Override
    public synchronized boolean b() {
        return done && error == null;
    }

    /** No result: nothing here completes the task with one. */
    @Override
    public Object a() {
        return null;
    }
}
