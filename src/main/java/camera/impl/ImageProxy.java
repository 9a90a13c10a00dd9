package camera.impl;

/** An image; whoever takes it over closes it. */
public interface ImageProxy extends AutoCloseable {
    @Override
    void close();
}
