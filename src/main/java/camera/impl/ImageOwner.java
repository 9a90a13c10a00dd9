/*
 * Adapts an Android ImageReader to ImageReaderProxy: each acquire returns the reader's image
 * wrapped as an ImageProxy, or null when the reader has no image.
 */
package camera.impl;

import android.media.Image;
import android.media.ImageReader;

import g0.ImageReaderProxy;

/** Owns an Android ImageReader; closed is set only under lock. */
public final class ImageOwner implements ImageReaderProxy {
    public final Object lock = new Object();
    public boolean closed;
    public final ImageReader reader;

    public ImageOwner(ImageReader reader) {
        this.reader = reader;
    }

    @Override
    public ImageProxy acquireLatestImage() {
        Image image = reader.acquireLatestImage();
        // The method reference captures the Image, so closing the proxy closes that Image.
        return image == null ? null : image::close;
    }

    @Override
    public ImageProxy acquireNextImage() {
        Image image = reader.acquireNextImage();
        return image == null ? null : image::close;
    }
}
