package m;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** Holds the registered listeners. */
public final class e_2 {
    public final Set<f_2> a = new CopyOnWriteArraySet<>();

    /** Unregisters listener; answers whether it was registered. */
    public boolean e(f_2 listener) {
        return a.remove(listener);
    }
}
