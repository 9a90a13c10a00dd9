/*
 * Drives MainActivity's "kamera/files" method channel as Dart would and turns each answer into one
 * line of text. With the file property set, it only prints the readBytes answer for that path.
 * Otherwise it checks a temporary four-byte file, a call with no uri and an unhandled method.
 */
package com.galerigis.kamera;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

/** MainActivity gets "readBytes" for -Dfile (empty: no uri), or else for a file made here. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void readBytes() throws Exception {
        var app = Robolectric.buildActivity(MainActivity.class).setup().get();
        var file = System.getProperty("file");
        if (file != null) {
            send(app, "readBytes", file.isEmpty() ? null : Uri.fromFile(new File(file)).toString());
            return;
        }
        File made = File.createTempFile("start", ".bin");
        made.deleteOnExit();
        // Byte 200 is stored as -56, and %02x on a Byte prints its low eight bits, which gives c8.
        Files.write(made.toPath(), new byte[] {1, 2, 3, (byte) 200});
        assertEquals("4 bytes: 01 02 03 c8", send(app, "readBytes", Uri.fromFile(made).toString()));
        assertEquals("error NO_URI: uri null", send(app, "readBytes", null));
        assertEquals("not implemented", send(app, "writeBytes", null));
    }

    static String send(MainActivity app, String method, String uri) throws Exception {
        String[] out = {null};
        // A null uri leaves the uri key out entirely, which is what yields the NO_URI error.
        Map<String, Object> args = uri == null ? Map.of() : Map.of("uri", uri);
        app.messenger.call("kamera/files", method, args, new h5.MethodCallResult() {
            public void success(Object value) {
                byte[] b = (byte[]) value;
                var s = new StringBuilder(b.length + " bytes:");
                // Shows at most the first 16 bytes, while the count before them is the full
                // length.
                for (int i = 0; i < Math.min(16, b.length); i++) {
                    s.append(String.format(" %02x", b[i]));
                }
                out[0] = s.toString();
            }

            public void notImplemented() { out[0] = "not implemented"; }

            public void error(String code, String message, Object details) { out[0] = "error " + code + ": " + message; }
        });
        // Waits until an empty task on app.executor has run, then runs everything pending on the
        // main looper, so an answer posted back there is in out[0] before it is read.
        app.executor.submit(() -> { }).get();
        ShadowLooper.idleMainLooper();
        System.out.println(method + " " + uri + " -> " + out[0]);
        return out[0];
    }
}
