package x0;

import android.view.Surface;

/**
 * An encoder session: encoder d, state g (4 once input surface e is ready), and j, which
 * completes with the encoder once it may be released.
 */
public class VideoEncoderSession {
    public e1.VideoEncoder d;
    public int g;
    public Surface e;
    public final k1.Completer j = new k1.Completer();
}
