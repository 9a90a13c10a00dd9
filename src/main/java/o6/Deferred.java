package o6;

/** A deferred value: a job that completes with a value. */
public class Deferred extends CompletableJob {
    /** The value it completed with; only after normal completion. */
    public synchronized Object f() {
        if (!done || cause != null) {
            throw new IllegalStateException("This job has not completed with a value yet");
        }
        return value;
    }
}
