package f;

import camera.impl.ImageProxy;

import java.util.function.Consumer;

/** The capture node: a is the current request (f0.ImageCaptureRequest) or null; b takes images and errors downstream. */
public class CaptureNode {
    public Object a;
    public Consumer<Object> b;

    /** Hands image on for the current request; with no request pending, the image is dropped. */
    public void f(ImageProxy image) {
        if (a == null) {
            image.close();
        } else {
            b.accept(image);
        }
    }

    public void h(f0.CaptureError error) {
        b.accept(error);
    }
}
