package m;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** Holds the registered listeners. */
public final class ListenerSet {
    public final Set<RemovableListener> a = new CopyOnWriteArraySet<>();

    /** Unregisters listener; answers whether it was registered. */
    public boolean unregister(RemovableListener listener) {
        return a.remove(listener);
    }
}
