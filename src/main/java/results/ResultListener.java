/*
 * A callback that takes either a result value or error details plus a message.
 */
package results;

public interface ResultListener {
    void onResult(Object value);

    void onError(Object details, String message);
}
