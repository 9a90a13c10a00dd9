package camera.processing;

import java.util.concurrent.ConcurrentLinkedQueue;

/** Queued work; once closed, flush runs what is left. */
public class Drainer {
    public boolean closed;
    public final ConcurrentLinkedQueue<Runnable> work = new ConcurrentLinkedQueue<>();

    public void flush() {
        Runnable r;
        while ((r = work.poll()) != null) {
            r.run();
        }
    }
}
