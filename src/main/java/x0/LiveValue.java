package x0;

/** The latest value published through d. */
public class LiveValue {
    public volatile Object value;

    public void d(Object value) {
        this.value = value;
    }
}
