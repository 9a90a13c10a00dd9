package u1;

/** Tells callback a that the font request failed with status b. */
public final class a_2 implements Runnable {
    public final n5.f_2 a;
    public final int b;

    public a_2(n5.f_2 a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        a.onTypefaceRequestFailed(b);
    }
}
