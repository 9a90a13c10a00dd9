package h5;

/** A location request: j is the method result to answer. */
public class LocationEnabledCheck {
    public MethodCallResult j;
}
