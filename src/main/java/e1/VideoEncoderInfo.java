package e1;

import android.media.MediaCodecInfo;

/** What a video encoder supports. */
public class VideoEncoderInfo {
    public MediaCodecInfo.VideoCapabilities a;

    /** The supported bitrate range. */
    public Object c() {
        return a.getBitrateRange();
    }
}
