/*
 * Keeps a one-shot result and a listener list under this object's lock. end() sets done and copies
 * the listeners while locked, then runs the copy after the lock is released. A listener added
 * after done runs at once on the caller's thread, which hands it to the given executor.
 */
package k1;

import concurrent.PendingFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * A future and its completer: the first of a(value), b() (cancel) and c(error) ends it and runs
 * the listeners; later calls answer false.
 */
public class Completer implements PendingFuture {
    public String label;
    public boolean done;
    public boolean cancelled;
    public Object value;
    public Throwable error;
    private final List<Runnable> listeners = new ArrayList<>();

    public boolean a(Object value) {
        return end(value, null, false);
    }

    public boolean b() {
        return end(null, null, true);
    }

    public boolean c(Throwable error) {
        return end(null, error, false);
    }

    @Override
    public void a(Runnable listener, Executor executor) {
        Runnable posted = () -> executor.execute(listener);
        synchronized (this) {
            if (!done) {
                listeners.add(posted);
                return;
            }
        }
        posted.run();
    }

    private boolean end(Object value, Throwable error, boolean cancelled) {
        List<Runnable> ended;
        synchronized (this) {
            if (done) {
                return false;
            }
            done = true;
            this.value = value;
            this.error = error;
            this.cancelled = cancelled;
            // Runs the copy only after the lock is released, so listeners and the executors they
            // post to never run while other threads wait on this lock.
            ended = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : ended) {
            listener.run();
        }
        return true;
    }

    @Override
    public String toString() {
        return super.toString() + "[" + label + "]";
    }
}
