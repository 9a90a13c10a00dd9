package camera.registry;

/** Identifies a registry entry. */
public final class Key {
}
