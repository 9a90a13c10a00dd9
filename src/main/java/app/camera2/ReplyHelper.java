package app.camera2;

import android.util.Log;

import java.util.Arrays;
import java.util.Collections;

public final class ReplyHelper {
    public static void success(Object value, ReplyCallback callback) {
        callback.reply(Collections.singletonList(value));
    }

    /** The error is the throwable's class name, its text, and its cause with the stack trace. */
    public static void failure(Throwable t, ReplyCallback callback) {
        callback.reply(Arrays.asList(t.getClass().getSimpleName(), t.toString(),
                "Cause: " + t.getCause() + ", Stacktrace: " + Log.getStackTraceString(t)));
    }
}
