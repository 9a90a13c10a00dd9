package camera.registry;

/** A registered entry; told when the registry notifies it. */
public interface Value {
    void onNotify();
}
