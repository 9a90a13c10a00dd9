package b2;

/** A test on a value. */
public interface ValuePredicate {
    boolean a(Object value);
}
