/*
 * An unchecked wrapper for a cause, whose message becomes the cause's toString.
 */
package tasks;

public class TaskExecutionException extends RuntimeException {
    public TaskExecutionException(Throwable cause) {
        super(cause);
    }
}
