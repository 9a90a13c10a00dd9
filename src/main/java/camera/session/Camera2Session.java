package camera.session;

import android.hardware.camera2.CameraCaptureSession;

/** Holds a capture session until release; release is safe to call twice. */
public class Camera2Session {
    public CameraCaptureSession session;

    public void release() {
        CameraCaptureSession s = session;
        session = null;
        if (s != null) {
            s.close();
        }
    }
}
