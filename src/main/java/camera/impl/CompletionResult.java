package camera.impl;

/** The outcome a CompletionCallback is handed; callbacks pass it on unchanged. */
public interface CompletionResult {
}
