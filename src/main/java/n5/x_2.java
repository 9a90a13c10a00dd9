package n5;

/** A request to drop Dart's strong reference to an instance. */
public class x_2 {
    /** The instance's identifier. */
    public long i;
}
