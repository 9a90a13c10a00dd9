package g6;

/** A one-argument function, called with a job's end cause. */
public interface CompletionHandler {
    Object g(Object t);
}
