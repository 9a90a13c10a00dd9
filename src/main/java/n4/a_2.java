package n4;

import android.graphics.Typeface;

/** A task; kind 7 tells callback a that typeface b was retrieved. */
public final class a_2 implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public a_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        if (kind == 7) {
            ((n5.f_2) a).onTypefaceRetrieved((Typeface) b);
        }
    }
}
