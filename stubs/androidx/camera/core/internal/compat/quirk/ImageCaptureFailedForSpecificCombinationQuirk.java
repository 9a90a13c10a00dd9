// Stand-in for CameraX's ImageCaptureFailedForSpecificCombinationQuirk (only its class is used).
package androidx.camera.core.internal.compat.quirk;

public class ImageCaptureFailedForSpecificCombinationQuirk {
}
