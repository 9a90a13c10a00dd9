/*
 * Polls a waiter's future without blocking: a run returns at once unless waiting[0] is set and the
 * job is done; it then clears the flag, so later runs return early, and completes or fails the
 * result.
 */
package camera.internal;

import app.jobs.Waiter;

import k1.Completer;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** Kind 29: once the waiter's job is done, hands its outcome on and clears waiting[0]. */
public final class PollTask implements Runnable {
    public final Future<?> job;
    public final Completer result;
    public final boolean[] waiting;

    public PollTask(int kind, Waiter waiter, boolean[] waiting) {
        this.job = waiter.job;
        this.result = waiter.result;
        this.waiting = waiting;
    }

    @Override
    public void run() {
        if (!waiting[0] || !job.isDone()) {
            return;
        }
        waiting[0] = false;
        Object value;
        try {
            value = job.get();
        } catch (Exception e) {
            // An ExecutionException is unwrapped so the result fails with the job's own exception;
            // others, such as CancellationException for a cancelled job, pass as they are.
            result.c(e instanceof ExecutionException ? e.getCause() : e);
            return;
        }
        result.a(value);
    }
}
