/*
 * Static helpers that close a resource unless it is null and queue a task on the main looper.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

public final class Utils {
    private Utils() {
    }

    public static void release(AutoCloseable resource) throws Exception {
        if (resource != null) {
            resource.close();
        }
    }

    /** Runs task later on the main thread. */
    public static void post(Runnable task) {
        // The task is posted, not run directly, so it waits for the current message even on the
        // main thread.
        new Handler(Looper.getMainLooper()).post(task);
    }
}
