package camera.impl;

import android.view.Surface;

/** The video input a setup encodes: the surface the camera draws into and the encoder reads. */
public class VideoSource {
    public Surface surface;
}
