package l0;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import k1.Completer;

/** Future helpers. */
public final class FutureHelpers {
    private FutureHelpers() {
    }

    /** A future that ends like f; cancelling it leaves f alone. */
    public static Completer nonCancellationPropagating(Completer f) {
        Completer out = new Completer();
        f.a(() -> {
            if (f.cancelled) {
                out.b();
            } else if (f.error != null) {
                out.c(f.error);
            } else {
                out.a(f.value);
            }
        }, Runnable::run);
        return out;
    }

    /** Once f ends, runs cb.t(value), or cb.n(cause) on failure or cancel, on executor. */
    public static void addCallback(Completer f, FutureCallback cb, Executor executor) {
        f.a(() -> {
            if (f.cancelled) {
                cb.n(new CancellationException());
            } else if (f.error != null) {
                cb.n(f.error);
            } else {
                cb.t(f.value);
            }
        }, executor);
    }
}
