package camera.impl;

import android.util.Pair;

import java.util.ArrayDeque;
import java.util.Queue;

import g0.p1_2;

/** Pairs the images of a reader with their capture metadata, in arrival order. */
public class x1_2 {
    public final Object i = new Object();
    /** Images available but not yet taken. */
    public int k;
    public final Queue<Object> metadata = new ArrayDeque<>();
    public final Queue<s1_2> images = new ArrayDeque<>();
    public final Queue<Pair<s1_2, Object>> paired = new ArrayDeque<>();

    public void d(p1_2 reader) {
        synchronized (i) {
            s1_2 image;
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
