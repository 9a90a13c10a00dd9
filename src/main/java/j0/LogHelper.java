/*
 * Offers static debug, warn and error wrappers over the platform log, a formatter naming target
 * bits, and an error-level check for one fixed tag.
 */
package j0;

import android.util.Log;

/** Logs through android.util.Log. */
public final class LogHelper {
    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }

    /** Names the target bits set in targets: PREVIEW, VIDEO_CAPTURE, IMAGE_CAPTURE. */
    public static String targetNames(int targets) {
        java.util.List<String> names = new java.util.ArrayList<>();
        if ((targets & 1) != 0) {
            names.add("PREVIEW");
        }
        if ((targets & 2) != 0) {
            names.add("VIDEO_CAPTURE");
        }
        if ((targets & 4) != 0) {
            names.add("IMAGE_CAPTURE");
        }
        // For targets 5 (bits 1 and 4) this gives "PREVIEW|IMAGE_CAPTURE"; for 0, or only other
        // bits such as 8, it gives an empty string.
        return String.join("|", names);
    }

    /** Whether error logging is on. */
    public static boolean isErrorLoggable() {
        // Checks the fixed tag "CXCP", not any caller's tag.
        return Log.isLoggable("CXCP", Log.ERROR);
    }
}
