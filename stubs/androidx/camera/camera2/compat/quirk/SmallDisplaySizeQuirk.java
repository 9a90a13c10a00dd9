// Stand-in for CameraX's SmallDisplaySizeQuirk; CameraX's device list is not kept, so no device has it.
package androidx.camera.camera2.compat.quirk;

public class SmallDisplaySizeQuirk {
    public static boolean load() {
        return false;
    }
}
