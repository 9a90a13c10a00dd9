package k1;

/** Resolves a future through its completer; returns a label for the future. */
public interface j_2 {
    Object b(i_2 completer) throws Exception;
}
