/*
 * Reads every byte behind the URI string through the activity's content resolver on the calling
 * thread, then posts one main-thread step that answers result with the bytes or with an error.
 */
package a1;

import android.net.Uri;

import com.galerigis.kamera.MainActivity;

import java.io.InputStream;

/** Kind 8 reads every byte behind uri and answers result once, on the main thread. */
public class ReadBytesTask implements Runnable {
    public final String uri;
    public final MainActivity activity;
    public final h5.MethodCallResult result;
    public final int kind;

    public ReadBytesTask(String uri, MainActivity activity, h5.MethodCallResult result, int kind) {
        this.uri = uri;
        this.activity = activity;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void run() {
        Object bytes;
        try (InputStream in = activity.getContentResolver().openInputStream(Uri.parse(uri))) {
            bytes = in.readAllBytes();
        } catch (Exception e) {
            // Any exception from opening or reading becomes the answer, and its text becomes the
            // error message.
            bytes = e;
        }
        // The lambda needs an effectively final copy of the answer.
        final Object answer = bytes;
        activity.runOnUiThread(() -> {
            if (answer instanceof byte[]) {
                result.success(answer);
            } else {
                result.error("READ_FAILED", String.valueOf(answer), null);
            }
        });
    }
}
