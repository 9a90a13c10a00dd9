// Stand-in for CameraX's LargeJpegImageQuirk: a holds the upper-case Samsung models, empty here
// (a run may add some); e() is the quirk's other device check, which no device passes here.
package androidx.camera.core.internal.compat.quirk;

import java.util.HashSet;
import java.util.Set;

public class LargeJpegImageQuirk {
    public static final Set<String> a = new HashSet<>();

    public static boolean e() {
        return false;
    }
}
