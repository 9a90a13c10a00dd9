package m0;

import camera.impl.ScreenFlashListener;

/** Wraps the screen flash: d is the listener waiting for it to be applied, or null. */
public class ScreenFlashWrapper {
    public final Object b = new Object();
    public ScreenFlashListener d;

    /** Tells the pending listener, once, that the flash is applied. */
    public void c() {
        if (d != null) {
            d.e();
            d = null;
        }
    }
}
