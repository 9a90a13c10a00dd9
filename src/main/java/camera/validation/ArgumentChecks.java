/*
 * Throws IllegalArgumentException with the given message when the condition is false, and
 * otherwise does nothing.
 */
package camera.validation;

/** Argument checks. */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
