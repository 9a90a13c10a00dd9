package q;

/** Atomics. */
public final class w_2 {
    private w_2() {
    }

    public static n6.d_2 e(Object initial) {
        return new n6.d_2(initial);
    }
}
