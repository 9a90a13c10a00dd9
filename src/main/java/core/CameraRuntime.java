package core;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import concurrent.PendingFuture;
import futures.CompletedFuture;

/** The camera runtime; initState: 1 uninitialised, 2 initialising, 3 failed, 4 initialised, 5 shut down. */
public class CameraRuntime {
    public final ListenerList listenerList = new ListenerList();
    public final Object lock = new Object();
    /** Retries are posted here with the token "retry_token". */
    public Handler handler = new Handler(Looper.getMainLooper());
    public int initState = 1;
    public HandlerThread schedulerThread;
    public PendingFuture shutdownFuture = CompletedFuture.EMPTY;
    /** The camera repository. */
    public final g0.CameraRepository a = new g0.CameraRepository();
    /** The runtime's executor; an ExecutorService here is its own and stops at shutdown. */
    public java.util.concurrent.Executor d;
    /** Stops first at shutdown. */
    public ShutdownStep n;
    /** The rotation state, a camera.impl.RotationState, made on first use. */
    public Lazy o;

    public static void quitThread(HandlerThread thread) {
        if (thread != null) {
            thread.quitSafely();
        }
    }
}
