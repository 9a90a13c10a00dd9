/*
 * Subclasses CameraCaptureSession with no camera device behind it. Each override returns at once,
 * stores nothing, and never touches the listener or handler it is given.
 */
package q;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.OutputConfiguration;
import android.os.Handler;
import android.view.Surface;

import java.util.List;

/** A placeholder capture session: calls do nothing, queries answer null, false or -1. */
public class NoOpCaptureSession extends CameraCaptureSession {
    @Override
    public CameraDevice getDevice() {
        // Callers must check for null before they use the device.
        return null;
    }

    @Override
    public void prepare(Surface surface) {
    }

    @Override
    public void prepare(int maxCount, Surface surface) {
    }

    @Override
    public void tearDown(Surface surface) {
    }

    @Override
    public void finalizeOutputConfigurations(List<OutputConfiguration> configs) {
    }

    @Override
    public int capture(CaptureRequest request, CaptureCallback listener, Handler handler) {
        // No sequence id is issued: -1 comes back, and listener gets no callback for the request.
        return -1;
    }

    @Override
    public int captureBurst(List<CaptureRequest> requests, CaptureCallback listener, Handler handler) {
        return -1;
    }

    @Override
    public int setRepeatingRequest(CaptureRequest request, CaptureCallback listener, Handler handler) {
        return -1;
    }

    @Override
    public int setRepeatingBurst(List<CaptureRequest> requests, CaptureCallback listener, Handler handler) {
        return -1;
    }

    /**
     * Nothing here is ever repeating, because setRepeatingRequest and setRepeatingBurst start
     * nothing.
     */
    @Override
    public void stopRepeating() {
    }

    @Override
    public void abortCaptures() {
    }

    @Override
    public boolean isReprocessable() {
        // This matches getInputSurface returning null, since a reprocessable session would need an
        // input surface.
        return false;
    }

    @Override
    public Surface getInputSurface() {
        return null;
    }

    /**
     * Closing has nothing to free and sends no onClosed callback.
     */
    @Override
    public void close() {
    }
}
