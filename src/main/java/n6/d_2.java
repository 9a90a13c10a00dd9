package n6;

/** An atomic holder of a. */
public class d_2 {
    public volatile Object a;

    public d_2(Object a) {
        this.a = a;
    }
}
