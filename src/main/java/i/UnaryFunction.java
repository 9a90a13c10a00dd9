package i;

/** A one-argument function. */
public interface UnaryFunction {
    Object apply(Object input);
}
