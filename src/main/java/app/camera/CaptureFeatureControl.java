/*
 * An interface of eight operations over feature requests, configs, results, flags and an image;
 * each implementation defines what they do.
 */
package app.camera;

import camera.impl.ImageProxy;

import g0.FeatureRequest;
import g0.FeatureResult;
import g0.FeatureConfig;

/** A capture feature control. */
public interface CaptureFeatureControl {
    boolean a(FeatureRequest request, FeatureConfig config);

    void b();

    void c(FeatureResult result);

    boolean d();

    boolean e();

    void f(boolean on);

    void g(boolean on);

    ImageProxy h();
}
