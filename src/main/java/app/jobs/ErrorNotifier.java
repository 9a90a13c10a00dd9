/*
 * Reads the waiter's completer once, at construction, so a later change to the waiter does not
 * redirect it; run fails that completer with the stored error.
 */
package app.jobs;

import k1.Completer;

/** Kind 0: fails the waiter's result with error. */
public final class ErrorNotifier implements Runnable {
    public final Completer result;
    public final Exception error;

    public ErrorNotifier(int kind, Waiter waiter, Exception error) {
        this.result = waiter.result;
        this.error = error;
    }

    @Override
    public void run() {
        result.c(error);
    }
}
