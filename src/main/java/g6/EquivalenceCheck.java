package g6;

/** Whether two values count as the same. */
public interface EquivalenceCheck {
    boolean d(Object previous, Object next);
}
