package camera.impl;

import java.lang.ref.WeakReference;

/** Holds a Controller weakly, so work still in flight does not keep it alive. */
public final class RefHolder {
    public final WeakReference<Controller> ref;

    public RefHolder(Controller controller) {
        ref = new WeakReference<>(controller);
    }
}
