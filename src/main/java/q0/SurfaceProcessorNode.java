package q0;

import camera.processing.ResourceHandle;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

/** A surface processor node: e is set once released; processor takes outputs on executor. */
public class SurfaceProcessorNode {
    public final AtomicBoolean e = new AtomicBoolean();
    public Executor executor;
    public Consumer<ResourceHandle> processor;

    /** Runs task on the processor's executor, or onRejected if the executor refuses it. */
    public void b(Runnable task, Runnable onRejected) {
        try {
            executor.execute(task);
        } catch (RejectedExecutionException ex) {
            onRejected.run();
        }
    }
}
