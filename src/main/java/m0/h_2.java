package m0;

import camera.impl.k1_2;

/** Wraps the screen flash: d is the listener waiting for it to be applied, or null. */
public class h_2 {
    public final Object b = new Object();
    public k1_2 d;

    /** Tells the pending listener, once, that the flash is applied. */
    public void c() {
        if (d != null) {
            d.e();
            d = null;
        }
    }
}
