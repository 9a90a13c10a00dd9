package m;

/** A listener that an m.ListenerSet holds. */
public interface RemovableListener {
}
