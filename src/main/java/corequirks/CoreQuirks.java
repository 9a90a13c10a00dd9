/*
 * Builds the quirk set once, at class initialisation, and keeps it in a static field.
 */
package corequirks;

import android.os.Build;
import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk;
import cameraimpl.QuirkSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The core quirks that hold on this device, found once. */
public final class CoreQuirks {
    public static final QuirkSet quirks = load();

    private static QuirkSet load() {
        List<Object> held = new ArrayList<>();
        // Java's && binds tighter than ||, so the quirk holds for a listed Samsung model or
        // whenever e() is true; models are upper-cased in Locale.US before lookup.
        if ("Samsung".equalsIgnoreCase(Build.BRAND)
                && LargeJpegImageQuirk.a.contains(Build.MODEL.toUpperCase(Locale.US))
                || LargeJpegImageQuirk.e()) {
            held.add(new LargeJpegImageQuirk());
        }
        return new QuirkSet(held);
    }
}
