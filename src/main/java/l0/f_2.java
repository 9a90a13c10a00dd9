package l0;

/** Work posted to a Handler. */
public final class f_2 implements Runnable {
    public final Runnable a;

    public f_2(Runnable a) {
        this.a = a;
    }

    @Override
    public void run() {
        a.run();
    }
}
