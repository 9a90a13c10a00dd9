package n4;

import android.graphics.Typeface;

/** A task; kind 7 tells callback a that typeface b was retrieved. */
public final class TypefaceRetrievedTask implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public TypefaceRetrievedTask(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        if (kind == 7) {
            ((n5.FontRequestCallback) a).onTypefaceRetrieved((Typeface) b);
        }
    }
}
