package b2;

/** A test on a value. */
public interface p_2 {
    boolean a(Object value);
}
