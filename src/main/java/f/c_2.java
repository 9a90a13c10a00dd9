package f;

import camera.impl.s1_2;

import java.util.function.Consumer;

/** The capture node: a is the current request (f0.o_2) or null; b takes images and errors downstream. */
public class c_2 {
    public Object a;
    public Consumer<Object> b;

    /** Hands image on for the current request; with no request pending, the image is dropped. */
    public void f(s1_2 image) {
        if (a == null) {
            image.close();
        } else {
            b.accept(image);
        }
    }

    public void h(f0.e_2 error) {
        b.accept(error);
    }
}
