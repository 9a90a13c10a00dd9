package x0;

/** The latest value set. */
public class LiveValue {
    public volatile Object value;

    public void set(Object value) {
        this.value = value;
    }
}
