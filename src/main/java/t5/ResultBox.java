package t5;

/** A result: a failure exactly when value is a t5.ResultFailure. */
public final class ResultBox {
    public final Object value;

    public ResultBox(Object value) {
        this.value = value;
    }
}
