package n6;

/** An atomic holder of a. */
public class AtomicRef {
    public volatile Object a;

    public AtomicRef(Object a) {
        this.a = a;
    }
}
