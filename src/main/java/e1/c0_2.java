package e1;

import android.media.MediaCodecInfo;

/** What a video encoder supports. */
public class c0_2 {
    public MediaCodecInfo.VideoCapabilities a;

    /** The supported bitrate range. */
    public Object c() {
        return a.getBitrateRange();
    }
}
