package y2;

/** A marker interface. */
public interface h_2 {
}
