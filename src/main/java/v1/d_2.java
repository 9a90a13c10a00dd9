package v1;

/** State checks. */
public final class d_2 {
    private d_2() {
    }

    public static void f(String message, boolean ok) {
        if (!ok) {
            throw new IllegalStateException(message);
        }
    }
}
