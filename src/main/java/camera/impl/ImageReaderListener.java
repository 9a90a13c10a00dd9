/*
 * Forwards image-available events from an ImageReader to the executor as an ImageTask, but only
 * while the owner is open.
 */
package camera.impl;

import android.media.ImageReader;

import java.util.concurrent.Executor;

import camera.internal.ImageCallback;

public final class ImageReaderListener implements ImageReader.OnImageAvailableListener {
    public final ImageOwner owner;
    public final Executor executor;
    public final ImageCallback callback;

    public ImageReaderListener(ImageOwner owner, Executor executor, ImageCallback callback) {
        this.owner = owner;
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public final void onImageAvailable(ImageReader reader) {
        // The closed check and the submit both happen under owner.lock, so they can't interleave
        // with code that closes the owner under that lock.
        synchronized (owner.lock) {
            if (!owner.closed) {
                executor.execute(new ImageTask(0, owner, callback));
            }
        }
    }
}
