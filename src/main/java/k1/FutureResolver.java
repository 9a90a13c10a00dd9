package k1;

/** Resolves a future through its completer; returns a label for the future. */
public interface FutureResolver {
    Object b(Completer completer) throws Exception;
}
