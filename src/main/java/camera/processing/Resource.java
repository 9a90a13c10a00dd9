package camera.processing;

/** Something that holds on to a system resource until released. */
public interface Resource {
    void release();
}
