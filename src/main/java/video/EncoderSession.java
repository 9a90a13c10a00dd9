package video;

import android.media.MediaCodec;
import android.view.Surface;

public class EncoderSession {
    public MediaCodec encoder;
    public Surface surface;
    public boolean released;

    /** Ends the session at once and frees its encoder and surface. */
    public void release() {
        released = true;
        if (encoder != null) {
            encoder.release();
            encoder = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }
}
