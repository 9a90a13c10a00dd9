/*
 * Helpers that wrap a value in an AtomicValue and test whether the caller runs on the main thread.
 */
package app.camera2;

import android.os.Looper;
import atomic.AtomicValue;

public final class ThreadUtil {
    public static AtomicValue atomicRef(Object initial) {
        return new AtomicValue(initial);
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
