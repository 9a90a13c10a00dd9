package g0;

/** A type that a feature control takes. */
public interface o2_2 {
}
