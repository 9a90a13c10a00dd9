package g6;

/** A one-argument function, called with a job's end cause. */
public interface l_2 {
    Object g(Object t);
}
