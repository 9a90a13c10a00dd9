package k0;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class CommonExecutors {
    private static MainExecutor main;

    /** The main-thread executor. */
    public static synchronized ScheduledExecutorService mainThreadExecutor() {
        if (main == null) {
            main = new MainExecutor();
        }
        return main;
    }

    /** Runs each task in the calling thread. */
    public static Executor directExecutor() {
        return Runnable::run;
    }
}
