package o6;

/** A deferred value: a job that completes with a value. */
public class f0_2 extends r_2 {
    /** The value it completed with; only after normal completion. */
    public synchronized Object f() {
        if (!done || cause != null) {
            throw new IllegalStateException("This job has not completed with a value yet");
        }
        return value;
    }
}
