package b2;

/** A transform of a value. */
public interface u_2 {
    Object a(Object value);
}
