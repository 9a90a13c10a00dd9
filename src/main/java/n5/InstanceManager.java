package n5;

import java.util.HashMap;
import java.util.Map;

/** Keeps the instances Dart created, by identifier. */
public class InstanceManager {
    private final Map<Long, Object> instances = new HashMap<>();

    /** Registers instance under identifier; throws if the identifier is in use. */
    public synchronized void register(long identifier, Object instance) {
        if (instances.containsKey(identifier)) {
            throw new IllegalArgumentException("Identifier already in use: " + identifier);
        }
        instances.put(identifier, instance);
    }
}
