package k0;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/** Posts each task to handler a (the main thread's by default); never runs it inline. */
public class HandlerExecutor implements Executor {
    public Handler a = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable task) {
        if (!a.post(task)) {
            throw new RejectedExecutionException(a + " is shutting down");
        }
    }
}
