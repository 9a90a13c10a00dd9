package camera.impl;

import android.view.OrientationEventListener;

import java.util.HashMap;
import java.util.Map;

/** The rotation state: b watches the orientation for the listeners in c; d is the rotation, -1 none. */
public class RotationState {
    public final Object a = new Object();
    public final OrientationEventListener b;
    public final Map<Object, Object> c = new HashMap<>();
    public int d = -1;

    public RotationState(OrientationEventListener b) {
        this.b = b;
    }
}
