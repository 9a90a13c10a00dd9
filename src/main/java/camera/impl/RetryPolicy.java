/*
 * Immutable retry decision: whether to retry, the delay before retrying in milliseconds, and
 * whether to finish without reporting failure. Shared instances cover no retry, retry after 500
 * ms, and completion without failure.
 */
package camera.impl;

import camera.validation.ArgumentChecks;

public final class RetryPolicy {
    public static final RetryPolicy COMPLETE_WITHOUT_FAILURE;
    public static final RetryPolicy NO_RETRY;
    public static final RetryPolicy RETRY_AFTER_DELAY;
    public final boolean completeWithoutFailure;
    public final long retryDelayMillis;
    public final boolean shouldRetry;

    static {
        RetryPolicy retryPolicy = new RetryPolicy(false, 0L, false);
        NO_RETRY = retryPolicy;
        RetryPolicy retryPolicy2 = new RetryPolicy(true, 500L, false);
        RETRY_AFTER_DELAY = retryPolicy2;
        RetryPolicy retryPolicy3 = new RetryPolicy(true, 100L, false);
        COMPLETE_WITHOUT_FAILURE = new RetryPolicy(false, 0L, true);
    }

    public RetryPolicy(boolean shouldRetry, long retryDelayMillis, boolean completeWithoutFailure) {
        this.shouldRetry = shouldRetry;
        this.retryDelayMillis = retryDelayMillis;
        // Retrying and completing without failure are exclusive. For example, (true, 500, true)
        // fails this argument check, while (false, 0, true) passes.
        if (completeWithoutFailure) {
            ArgumentChecks.checkArgument("shouldRetry must be false when completeWithoutFailure is set to true", !shouldRetry);
        }
        this.completeWithoutFailure = completeWithoutFailure;
    }
}
