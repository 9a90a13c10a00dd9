package m;

/** A listener that an m.e_2 holds. */
public interface f_2 {
}
