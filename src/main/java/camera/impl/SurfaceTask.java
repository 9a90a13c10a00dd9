package camera.impl;

import android.view.Surface;

/** Holds a Surface until release; release is safe to call twice. */
public class SurfaceTask {
    public Surface surface;

    public void release() {
        Surface s = surface;
        surface = null;
        if (s != null) {
            s.release();
        }
    }
}
