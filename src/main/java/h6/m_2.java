package h6;

/** State of one collection: the last value a, once set is true. */
public class m_2 {
    public Object a;
    public boolean set;
}
