package g0;

import camera.impl.s1_2;

/** An image reader. */
public interface p1_2 {
    /** The latest image, or null; throws IllegalStateException once closed. */
    s1_2 acquireLatestImage();

    /** The next image, or null; throws IllegalStateException once closed. */
    s1_2 acquireNextImage();
}
