package camera.impl;

/** Argument checks. */
public final class Preconditions {
    private Preconditions() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A check that holds wherever it is reached; it has no effect. */
    public static void k() {
    }
}
