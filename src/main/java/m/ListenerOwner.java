package m;

/** Owner of a listener holder. */
public final class ListenerOwner {
    public final ListenerSet b = new ListenerSet();
}
