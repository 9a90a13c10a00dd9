/*
 * Builds the device's camera2 quirk set once, keeping each quirk whose static load check passes,
 * and caches it for every later call.
 */
package quirks;

import androidx.camera.camera2.compat.quirk.CloseCameraDeviceOnCameraGraphCloseQuirk;
import androidx.camera.camera2.compat.quirk.SmallDisplaySizeQuirk;
import cameraimpl.QuirkSet;

import java.util.ArrayList;
import java.util.List;

public final class Camera2Quirks {
    /**
     * It stays null until the first getAll, and synchronized access lets only one thread build it.
     */
    private static QuirkSet all;

    /** The camera2-layer quirks that hold on this device, found on first use. */
    public static synchronized QuirkSet getAll() {
        if (all == null) {
            List<Object> held = new ArrayList<>();
            // The order of the checks sets the list order: SmallDisplaySizeQuirk comes first when
            // both hold.
            if (SmallDisplaySizeQuirk.load()) {
                held.add(new SmallDisplaySizeQuirk());
            }
            if (CloseCameraDeviceOnCameraGraphCloseQuirk.load()) {
                held.add(new CloseCameraDeviceOnCameraGraphCloseQuirk());
            }
            all = new QuirkSet(held);
        }
        return all;
    }
}
