package camera.registry;

import java.util.HashMap;
import java.util.Map;

/** Entries by key, guarded by lock. */
public class Registry {
    public final Object lock = new Object();
    public final Map<Key, Value> entries = new HashMap<>();

    public void notifyEntry(Value entry) {
        entry.onNotify();
    }
}
