package camera.processing;

import android.view.Surface;

import java.util.concurrent.atomic.AtomicBoolean;

/** A surface output; close() releases its surface, once. */
public class ResourceHandle {
    public Surface surface;
    public final AtomicBoolean closed = new AtomicBoolean();

    public void close() {
        if (closed.compareAndSet(false, true) && surface != null) {
            surface.release();
        }
    }
}
