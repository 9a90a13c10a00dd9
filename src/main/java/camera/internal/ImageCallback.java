package camera.internal;

import g0.p1_2;

/** Told that a reader has an image available. */
public interface ImageCallback {
    void a(p1_2 reader);
}
