package l0;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import k1.i_2;

/** Future helpers. */
public final class g_2 {
    private g_2() {
    }

    /** A future that ends like f; cancelling it leaves f alone. */
    public static i_2 e(i_2 f) {
        i_2 out = new i_2();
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
    public static void a(i_2 f, c_2 cb, Executor executor) {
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
