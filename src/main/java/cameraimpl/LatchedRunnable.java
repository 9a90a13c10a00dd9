package cameraimpl;

import java.util.concurrent.CountDownLatch;

/** Kind 5: runs task, then counts latch down, even when task fails. */
public class LatchedRunnable implements Runnable {
    public final int kind;
    public final Runnable task;
    public final CountDownLatch latch;

    public LatchedRunnable(int kind, Runnable task, CountDownLatch latch) {
        this.kind = kind;
        this.task = task;
        this.latch = latch;
    }

    @Override
    public void run() {
        try {
            task.run();
        } finally {
            latch.countDown();
        }
    }
}
