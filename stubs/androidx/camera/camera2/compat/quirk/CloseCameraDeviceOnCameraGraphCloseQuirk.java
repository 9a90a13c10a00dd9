// Stand-in for CameraX's CloseCameraDeviceOnCameraGraphCloseQuirk; CameraX's device list is not kept, so no device has it.
package androidx.camera.camera2.compat.quirk;

public class CloseCameraDeviceOnCameraGraphCloseQuirk {
    public static boolean load() {
        return false;
    }
}
