package camera.impl;

/** An image; whoever takes it over closes it. */
public interface s1_2 extends AutoCloseable {
    @Override
    void close();
}
