/*
 * A completion handler that ends the completer in target according to the cause g receives: a null
 * cause completes it with null, a CancellationException calls its b, and any other cause is passed
 * to c as the failure.
 */
package app.camera;

import java.util.concurrent.CancellationException;

/** Kind 0 ends the completer target as the job ended: done, cancelled or failed. */
public class JobOutcomeCompleter implements g6.CompletionHandler {
    public final int kind;
    public final Object target;

    public JobOutcomeCompleter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object g(Object cause) {
        k1.Completer completer = (k1.Completer) target;
        if (cause == null) {
            completer.a(null);
        } else if (cause instanceof CancellationException) {
            completer.b();
        } else {
            completer.c((Throwable) cause);
        }
        // The outcome travels only through the completer; g itself always returns Unit.
        return kotlin.Unit.INSTANCE;
    }
}
