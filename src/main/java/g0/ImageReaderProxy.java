package g0;

import camera.impl.ImageProxy;

/** An image reader. */
public interface ImageReaderProxy {
    /** The latest image, or null; throws IllegalStateException once closed. */
    ImageProxy acquireLatestImage();

    /** The next image, or null; throws IllegalStateException once closed. */
    ImageProxy acquireNextImage();
}
