package y6;

import g0.e0_2;
import g0.o0;

/** Kind 1: camera b of repository a is released; the last one completes the deinit future. */
public class e_2 implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public e_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        o0 repository = (o0) a;
        synchronized (repository.a) {
            repository.c.remove((e0_2) b);
            if (repository.c.isEmpty()) {
                repository.e.a(null);
                repository.e = null;
                repository.d = null;
            }
        }
    }
}
