package a0;

import core.CameraRuntime;

import java.util.concurrent.ExecutorService;

/** Kind 1 finishes the shutdown of runtime a and completes the completer b. */
public class ShutdownFinisher implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public ShutdownFinisher(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        CameraRuntime runtime = (CameraRuntime) a;
        // An executor service is the runtime's own; it finishes this task and takes no more.
        if (runtime.d instanceof ExecutorService) {
            ((ExecutorService) runtime.d).shutdown();
        }
        ((k1.Completer) b).a(null);
    }
}
