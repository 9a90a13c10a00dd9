package app.camera;

import camera.impl.s1_2;

import g0.e1_2;
import g0.k2_2;
import g0.o2_2;

/** A capture feature control. */
public interface v0_2 {
    boolean a(e1_2 request, o2_2 config);

    void b();

    void c(k2_2 result);

    boolean d();

    boolean e();

    void f(boolean on);

    void g(boolean on);

    s1_2 h();
}
