package u1;

/** Tells callback a that the font request failed with status b. */
public final class FontFailureTask implements Runnable {
    public final n5.FontRequestCallback a;
    public final int b;

    public FontFailureTask(n5.FontRequestCallback a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        a.onTypefaceRequestFailed(b);
    }
}
