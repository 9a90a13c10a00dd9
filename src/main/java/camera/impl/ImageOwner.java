package camera.impl;

import android.media.Image;
import android.media.ImageReader;

import g0.p1_2;

/** Owns an Android ImageReader; closed is set only under lock. */
public final class ImageOwner implements p1_2 {
    public final Object lock = new Object();
    public boolean closed;
    public final ImageReader reader;

    public ImageOwner(ImageReader reader) {
        this.reader = reader;
    }

    @Override
    public s1_2 acquireLatestImage() {
        Image image = reader.acquireLatestImage();
        return image == null ? null : image::close;
    }

    @Override
    public s1_2 acquireNextImage() {
        Image image = reader.acquireNextImage();
        return image == null ? null : image::close;
    }
}
