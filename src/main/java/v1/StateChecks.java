/*
 * Throws IllegalStateException carrying message whenever the ok condition is false.
 */
package v1;

/** State checks. */
public final class StateChecks {
    private StateChecks() {
    }

    public static void check(String message, boolean ok) {
        if (!ok) {
            throw new IllegalStateException(message);
        }
    }
}
