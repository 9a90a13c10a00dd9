package g0;

import concurrent.PendingFuture;

/** A camera of the repository. */
public interface ReleasableCamera {
    /** Releases the camera; the future completes once it is released. */
    PendingFuture release();
}
