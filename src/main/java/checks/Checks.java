/*
 * Throws IllegalStateException carrying message when condition is false, else returns.
 */
package checks;

public final class Checks {
    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
