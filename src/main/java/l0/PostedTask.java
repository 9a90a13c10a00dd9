package l0;

/** Work posted to a Handler. */
public final class PostedTask implements Runnable {
    public final Runnable a;

    public PostedTask(Runnable a) {
        this.a = a;
    }

    @Override
    public void run() {
        a.run();
    }
}
