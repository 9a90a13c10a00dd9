// Stand-in for CameraX's PreviewGreenTintQuirk (only its class is used).
package androidx.camera.core.internal.compat.quirk;

public class PreviewGreenTintQuirk {
}
