package e4;

/** The location states: i whether GPS is usable, j whether network location is usable. */
public class LocationStates {
    public boolean i;
    public boolean j;
}
