package app.camera;

import camera.impl.ImageProxy;

/** Takes over an image and closes it when done. */
public interface ImageSink {
    void d(ImageProxy image);
}
