package camera.impl;

import camera.internal.ImageCallback;

/** Kind 0 tells the callback that the owner has an image available. */
public final class ImageTask implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public ImageTask(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        ((ImageCallback) b).a((ImageOwner) a);
    }
}
