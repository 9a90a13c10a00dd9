package camera.impl;

/** Told when a piece of work completes. */
public interface CompletionCallback {
    void onComplete(CompletionResult result) throws Exception;
}
