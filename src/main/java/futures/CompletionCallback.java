/*
 * Callback with two outcomes: onSuccess takes a value, onFailure a Throwable.
 */
package futures;

public interface CompletionCallback {
    void onSuccess(Object value);

    void onFailure(Throwable t);
}
