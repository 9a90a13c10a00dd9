package s5;

import android.content.Context;
import android.hardware.camera2.CameraManager;

/** Provides the CameraManager of context c. */
public class CameraManagerProvider {
    public Context c;

    public CameraManager get() {
        return c.getSystemService(CameraManager.class);
    }
}
