package camera.internal;

import android.media.MediaFormat;

/** The encoder settings of a video setup: output format and encoder info (an e1.VideoEncoderInfo). */
public class Config {
    public MediaFormat format;
    public e1.VideoEncoderInfo info;
}
