package camera.impl;

/** Counts references to a resource; it is closed once closing is set and the last one is back. */
public class ReferenceCounter {
    public final Object lock = new Object();
    public int count;
    public boolean closing;
    public CompletionCallback next;
    public AutoCloseable resource;

    /** Closes resource once; later calls do nothing. */
    public void close() throws Exception {
        AutoCloseable r = resource;
        resource = null;
        if (r != null) {
            r.close();
        }
    }
}
