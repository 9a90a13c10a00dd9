package app.executor;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/** Runs tasks one at a time, in order, on executor (DispatchTask kind 29 drains it). */
public class SerialExecutor {
    public Executor executor;
    public final ConcurrentLinkedQueue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    public final AtomicBoolean running = new AtomicBoolean();
}
