package g0;

import camera.impl.ObservableValue;

import k1.Completer;

/** A task whose kind picks what it does with a and b. */
public class HandOffTask implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public HandOffTask(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3: {
                // Completes b with the current value or error of the observable a.
                ObservableValue observable = (ObservableValue) a;
                Completer completer = (Completer) b;
                if (!observable.set) {
                    completer.c(new IllegalStateException("Observable has no value yet"));
                } else if (observable.error != null) {
                    completer.c(observable.error);
                } else {
                    completer.a(observable.value);
                }
                return;
            }
            case 16:
            case 20:
                // Node a's processor takes the surface output b.
                ((q0.SurfaceProcessorNode) a).processor.accept((camera.processing.ResourceHandle) b);
                return;
            case 25:
                ((java.util.concurrent.Executor) a).execute((Runnable) b);
                return;
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
