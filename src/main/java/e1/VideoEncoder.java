package e1;

import android.media.MediaFormat;

/** A video encoder: output format d, info g (an e1.VideoEncoderInfo), and state (started, paused, released). */
public class VideoEncoder {
    public MediaFormat d;
    public Object g;
    public boolean started;
    public boolean paused;
    public boolean released;

    /** Starts, or resumes, the encoder. */
    public void start() {
        if (!released) {
            started = true;
            paused = false;
        }
    }

    public void pause() {
        if (started) {
            paused = true;
        }
    }

    /** The encoder time (µs) of a frame stamped in ns. */
    public Object encoderTimeUs(Long timeNs) {
        return timeNs / 1000;
    }

    public void release() {
        released = true;
        started = false;
    }
}
