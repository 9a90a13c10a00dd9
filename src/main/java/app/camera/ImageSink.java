package app.camera;

import camera.impl.s1_2;

/** Takes over an image and closes it when done. */
public interface ImageSink {
    void d(s1_2 image);
}
