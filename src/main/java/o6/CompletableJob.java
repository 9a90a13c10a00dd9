package o6;

import java.util.concurrent.CancellationException;

/** A one-shot waiter: the first of P, c0 and t ends it; later calls answer false. */
public class CompletableJob extends Job {
    public boolean P(Object value) {
        return end(value, null);
    }

    public boolean c0(Throwable cause) {
        return end(null, cause);
    }

    public boolean t(CancellationException cause) {
        return end(null, cause);
    }
}
