package camera.impl;

import android.util.Pair;

import java.util.ArrayDeque;
import java.util.Queue;

import g0.ImageReaderProxy;

/** Pairs the images of a reader with their capture metadata, in arrival order. */
public class ImageMetadataMatcher {
    public final Object i = new Object();
    /** Images available but not yet taken. */
    public int k;
    public final Queue<Object> metadata = new ArrayDeque<>();
    public final Queue<ImageProxy> images = new ArrayDeque<>();
    public final Queue<Pair<ImageProxy, Object>> paired = new ArrayDeque<>();

    public void d(ImageReaderProxy reader) {
        synchronized (i) {
            ImageProxy image;
            while (k > 0 && (image = reader.acquireNextImage()) != null) {
                k--;
                images.add(image);
            }
            while (!images.isEmpty() && !metadata.isEmpty()) {
                paired.add(new Pair<>(images.poll(), metadata.poll()));
            }
        }
    }
}
