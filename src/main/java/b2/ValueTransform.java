package b2;

/** A transform of a value. */
public interface ValueTransform {
    Object a(Object value);
}
