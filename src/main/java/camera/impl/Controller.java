package camera.impl;

import java.util.concurrent.Executor;

/** Runs at most one item at a time; while one is in flight the newest waits in pending. */
public class Controller {
    public final Object lock = new Object();
    public Executor executor;
    public Object scheduled;
    public PendingItem pending;

    /** Starts item; its completion runs DispatchTask kind 0 on executor, which takes pending. */
    public void dispatch(PendingItem item) {
        scheduled = item;
        item.start(new ReleaseCallback(0, new RefHolder(this)));
    }
}
