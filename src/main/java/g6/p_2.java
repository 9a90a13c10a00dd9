package g6;

/** Whether two values count as the same. */
public interface p_2 {
    boolean d(Object previous, Object next);
}
