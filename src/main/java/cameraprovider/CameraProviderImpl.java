package cameraprovider;

import android.content.Context;
import concurrent.PendingFuture;
import core.CameraRuntime;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class CameraProviderImpl {
    public final Object lock = new Object();
    public CameraRuntime cameraRuntime;
    public Context context;
    public PendingFuture initializeFuture;
    public PendingFuture shutdownFuture;
    public final Map<String, Object> cameraInfoMap = new HashMap<>();
    public final Set<String> cameraIdSet = new HashSet<>();

    public void update(CameraRuntime cameraRuntime, Context context) {
        this.cameraRuntime = cameraRuntime;
        this.context = context;
    }

    // Also DispatchTask's camera.device.Session (kind 23, the unbind task).
    /** What the provider has bound; null once nothing is. */
    public Object state;
    public final camera.registry.Registry registry = new camera.registry.Registry();
    /** The registry keys the provider bound; null stands for every key. */
    public HashSet<camera.registry.Key> keys;

    /** Ends the current binding before its entries are told, so an unbind runs once. */
    public void update() {
        state = null;
    }
}
