package h6;

/** State of one collection: the last value a, once set is true. */
public class LastValueState {
    public Object a;
    public boolean set;
}
