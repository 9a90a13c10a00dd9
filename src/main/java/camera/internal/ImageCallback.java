package camera.internal;

import g0.ImageReaderProxy;

/** Told that a reader has an image available. */
public interface ImageCallback {
    void a(ImageReaderProxy reader);
}
