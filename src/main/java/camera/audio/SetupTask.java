package camera.audio;

import android.view.Surface;

import app.platform.MultiHandler;

import camera.impl.VideoSource;
import camera.internal.Config;
import camera.video.VideoRecorder;
import camera.video.VideoSession;

import e1.VideoEncoder;

import k1.Completer;

import x0.VideoEncoderSession;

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
        VideoEncoderSession setup = new VideoEncoderSession();
        recorder.c0 = setup;
        Completer ready = new Completer();
        l0.FutureHelpers.addCallback(ready, new MultiHandler(26, setup, session), recorder.d);
        Surface surface = source.surface;
        if (surface == null || !surface.isValid()) {
            ready.c(new IllegalStateException("The video source has no valid surface"));
            return;
        }
        VideoEncoder encoder = new VideoEncoder();
        encoder.d = config.format;
        encoder.g = config.info;
        setup.d = encoder;
        setup.e = surface;
        setup.g = 4;
        ready.a(encoder);
    }
}
