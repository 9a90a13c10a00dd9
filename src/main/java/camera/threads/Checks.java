/*
 * Checks that the caller is on the main thread by comparing the current thread's looper with the
 * main looper.
 */
package camera.threads;

import android.os.Looper;

public final class Checks {
    private Checks() {
    }

    /** Throws IllegalStateException off the main thread. */
    public static void check() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
