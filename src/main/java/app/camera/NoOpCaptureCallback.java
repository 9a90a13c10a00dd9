package app.camera;

import camera.impl.s1_2;

import g0.e1_2;
import g0.k2_2;
import g0.o2_2;

import app.camera.v0_2;

// Does nothing: every query answers false or null.
public final class NoOpCaptureCallback implements v0_2 {
    @Override
    public final boolean a(e1_2 request, o2_2 config) {
        return false;
    }

    @Override
    public final void b() {
    }

    @Override
    public final void c(k2_2 result) {
    }

    @Override
    public final boolean d() {
        return false;
    }

    @Override
    public final boolean e() {
        return false;
    }

    /**
     * Flags are ignored, so d and e keep answering false after either call.
     */
    @Override
    public final void f(boolean on) {
    }

    @Override
    public final void g(boolean on) {
    }

    /**
     * Callers must handle null, because no image is ever produced here.
     */
    @Override
    public final s1_2 h() {
        return null;
    }
}
