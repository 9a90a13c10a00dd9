package t5;

/** A result: a failure exactly when value is a t5.f_2. */
public final class g_2 {
    public final Object value;

    public g_2(Object value) {
        this.value = value;
    }
}
