package camera.audio;

import android.view.Surface;

import app.platform.MultiHandler;

import camera.impl.VideoSource;
import camera.internal.Config;
import camera.video.VideoRecorder;
import camera.video.VideoSession;

import e1.x_2;

import k1.i_2;

import x0.p0_2;

/** Kind 16: sets the session's video encoder up again, with the same source and config. */
public final class SetupTask implements Runnable {
    public final VideoSession session;
    public final VideoSource source;
    public final Config config;

    public SetupTask(VideoSession session, VideoSource source, Config config, int kind) {
        this.session = session;
        this.source = source;
        this.config = config;
    }

    @Override
    public void run() {
        // The new encoder session becomes the recorder's c0. The outcome reaches the setup
        // callback on the recorder's executor: a failure counts a retry, a success configures.
        VideoRecorder recorder = session.g;
        p0_2 setup = new p0_2();
        recorder.c0 = setup;
        i_2 ready = new i_2();
        l0.g_2.a(ready, new MultiHandler(26, setup, session), recorder.d);
        Surface surface = source.surface;
        if (surface == null || !surface.isValid()) {
            ready.c(new IllegalStateException("The video source has no valid surface"));
            return;
        }
        x_2 encoder = new x_2();
        encoder.d = config.format;
        encoder.g = config.info;
        setup.d = encoder;
        setup.e = surface;
        setup.g = 4;
        ready.a(encoder);
    }
}
