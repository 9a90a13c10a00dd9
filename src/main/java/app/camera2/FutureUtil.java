package app.camera2;

import concurrent.PendingFuture;

import k1.i_2;

public final class FutureUtil {
    /**
     * A future completed through the completer that resolver gets at once; the future is labelled
     * with what resolver returns, and fails if resolver throws.
     */
    public static PendingFuture getFuture(k1.j_2 resolver) {
        i_2 completer = new i_2();
        try {
            completer.label = String.valueOf(resolver.b(completer));
        } catch (Exception e) {
            completer.c(e);
        }
        return completer;
    }
}
