package f0;

import camera.impl.CaptureException;

/** The failure of the capture request with id a. */
public class CaptureError {
    public final int a;
    public final CaptureException b;

    public CaptureError(int requestId, CaptureException exception) {
        this.a = requestId;
        this.b = exception;
    }
}
