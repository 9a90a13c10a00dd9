// Stand-in for CameraX's IncorrectJpegMetadataQuirk (only its class is used).
package androidx.camera.core.internal.compat.quirk;

public class IncorrectJpegMetadataQuirk {
}
