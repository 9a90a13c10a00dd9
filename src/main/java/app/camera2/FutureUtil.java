package app.camera2;

import concurrent.PendingFuture;

import k1.Completer;

public final class FutureUtil {
    /**
     * A future completed through the completer that resolver gets at once; the future is labelled
     * with what resolver returns, and fails if resolver throws.
     */
    public static PendingFuture getFuture(k1.FutureResolver resolver) {
        Completer completer = new Completer();
        try {
            completer.label = String.valueOf(resolver.b(completer));
        } catch (Exception e) {
            completer.c(e);
        }
        return completer;
    }
}
