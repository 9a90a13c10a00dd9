/*
 * A static factory in which each atomic call builds a new n6.AtomicRef around initial.
 */
package q;

/** Atomics. */
public final class AtomicRefFactory {
    private AtomicRefFactory() {
    }

    public static n6.AtomicRef atomic(Object initial) {
        return new n6.AtomicRef(initial);
    }
}
