package concurrent;

import java.util.concurrent.Executor;

/** A future that runs its listeners once it is done. */
public interface PendingFuture {
    /** Runs listener on executor once the future is done, or at once if it is. */
    void a(Runnable listener, Executor executor);
}
