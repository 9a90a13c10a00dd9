/*
 * Adapts the main thread's Handler to ScheduledExecutorService: execute posts at once, and
 * schedule posts a FutureTask at an uptime deadline. The lifecycle methods report an executor that
 * is never shut down. A failed post, which the Handler returns when the Looper is quitting,
 * becomes a RejectedExecutionException. The submit methods inherited from AbstractExecutorService
 * reach the Handler through execute.
 */
package k0;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Runs tasks on the main thread. It lives as long as the main Looper, so it cannot be shut down,
 * and it offers no periodic scheduling.
 */
public final class MainExecutor extends AbstractExecutorService implements ScheduledExecutorService {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable task) {
        if (!handler.post(task)) {
            throw new RejectedExecutionException("The main Looper is quitting");
        }
    }

    @Override
    public ScheduledFuture<?> schedule(Runnable task, long delay, TimeUnit unit) {
        // Wraps the Runnable as a Callable that yields null, so both schedule forms share one
        // path.
        return schedule(Executors.callable(task), delay, unit);
    }

    @Override
    public <V> ScheduledFuture<V> schedule(Callable<V> task, long delay, TimeUnit unit) {
        // The deadline is absolute uptime because postAtTime measures in uptimeMillis: with uptime
        // 10000 ms and a 2 s delay, at is 12000.
        Timed<V> future = new Timed<>(task, SystemClock.uptimeMillis() + unit.toMillis(delay));
        if (!handler.postAtTime(future, future.at)) {
            throw new RejectedExecutionException("The main Looper is quitting");
        }
        return future;
    }

    @Override
    public ScheduledFuture<?> scheduleAtFixedRate(Runnable task, long delay, long period, TimeUnit unit) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ScheduledFuture<?> scheduleWithFixedDelay(Runnable task, long delay, long period, TimeUnit unit) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void shutdown() {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<Runnable> shutdownNow() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isShutdown() {
        return false;
    }

    @Override
    public boolean isTerminated() {
        return false;
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) {
        return false;
    }

    /** A task due at uptime at; cancelling it also takes it off the main queue. */
    private final class Timed<V> extends FutureTask<V> implements ScheduledFuture<V> {
        final long at;

        Timed(Callable<V> task, long at) {
            super(task);
            this.at = at;
        }

        @Override
        public long getDelay(TimeUnit unit) {
            // Turns negative once the deadline passes: at 12000 with uptime 12500 gives -500 ms.
            return unit.convert(at - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        }

        @Override
        public int compareTo(Delayed other) {
            // Both delays are converted to milliseconds, which truncates, so delays within the
            // same millisecond compare equal.
            return Long.compare(getDelay(TimeUnit.MILLISECONDS), other.getDelay(TimeUnit.MILLISECONDS));
        }

        @Override
        public boolean cancel(boolean mayInterrupt) {
            // Runs whether or not super.cancel succeeds; removing a callback that has already run
            // does nothing.
            handler.removeCallbacks(this);
            return super.cancel(mayInterrupt);
        }
    }
}
