package o6;

import java.util.ArrayList;
import java.util.List;

/**
 * A job. It ends once, with a value, a failure or a CancellationException, and then calls each
 * handler with the cause (null on normal completion).
 */
public class Job {
    protected boolean done;
    protected Object value;
    protected Throwable cause;
    private final List<g6.CompletionHandler> handlers = new ArrayList<>();

    /** Calls handler once the job ends, or at once if it has. */
    public Object J(g6.CompletionHandler handler) {
        synchronized (this) {
            if (!done) {
                handlers.add(handler);
                return handler;
            }
        }
        handler.g(cause);
        return handler;
    }

    protected boolean end(Object value, Throwable cause) {
        List<g6.CompletionHandler> ended;
        synchronized (this) {
            if (done) {
                return false;
            }
            done = true;
            this.value = value;
            this.cause = cause;
            ended = new ArrayList<>(handlers);
            handlers.clear();
        }
        for (g6.CompletionHandler handler : ended) {
            handler.g(cause);
        }
        return true;
    }
}
