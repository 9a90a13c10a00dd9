/*
 * Registers a handler for "kamera/files" in the messenger's handler map on creation, and shuts
 * down its executor on destruction.
 */
package com.galerigis.kamera;

import android.app.Activity;
import android.os.Bundle;

import app.camera.MultiCallbackHandler;

import io.flutter.embedding.engine.dart.DartMessenger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The app's start: serves "readBytes" on the channel "kamera/files", reading off the main thread. */
public class MainActivity extends Activity {
    public static int requestCode;
    /**
     * One worker thread, so queued tasks run one at a time in submission order; after shutdown it
     * finishes queued work but takes no new tasks.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final DartMessenger messenger = new DartMessenger();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        messenger.handlers.put("kamera/files", new MultiCallbackHandler(0, this));
    }

    @Override
    protected void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }
}
