package n5;

/** A request to drop Dart's strong reference to an instance. */
public class StrongReferenceRemoval {
    /** The instance's identifier. */
    public long i;
}
