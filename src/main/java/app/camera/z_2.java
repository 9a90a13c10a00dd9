package app.camera;

import java.util.concurrent.CancellationException;

/** Kind 0 ends the completer target as the job ended: done, cancelled or failed. */
public class z_2 implements g6.l_2 {
    public final int kind;
    public final Object target;

    public z_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object g(Object cause) {
        k1.i_2 completer = (k1.i_2) target;
        if (cause == null) {
            completer.a(null);
        } else if (cause instanceof CancellationException) {
            completer.b();
        } else {
            completer.c((Throwable) cause);
        }
        return t5.l_2.a;
    }
}
