/*
 * Gives CaptureFeatureControl an inert implementation: a refuses any request and config, d and e
 * report false, b, c, f and g ignore their input, and h supplies no image.
 */
package app.camera;

import camera.impl.ImageProxy;

import g0.FeatureRequest;
import g0.FeatureResult;
import g0.FeatureConfig;

// Does nothing: every query answers false or null.
public final class NoOpCaptureCallback implements CaptureFeatureControl {
    @Override
    public final boolean a(FeatureRequest request, FeatureConfig config) {
        return false;
    }

    @Override
    public final void b() {
    }

    @Override
    public final void c(FeatureResult result) {
    }

    @Override
    public final boolean d() {
        return false;
    }

    @Override
    public final boolean e() {
        return false;
    }

    @Override
    public final void f(boolean on) {
    }

    @Override
    public final void g(boolean on) {
    }

    @Override
    public final ImageProxy h() {
        return null;
    }
}
