package j0;

import android.util.Log;

/** Logs through android.util.Log. */
public final class LogHelper {
    public static void g(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void D(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void E(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }

    public static void h(String tag, String msg) {
        Log.w(tag, msg);
    }

    /** Names the target bits set in targets: PREVIEW, VIDEO_CAPTURE, IMAGE_CAPTURE. */
    public static String l(int targets) {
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
        return String.join("|", names);
    }

    /** Whether error logging is on. */
    public static boolean q() {
        return Log.isLoggable("CXCP", Log.ERROR);
    }
}
