package camera.impl;

/** A capture error; code 2 means the capture failed. */
public class CaptureException extends Exception {
    public final int code;

    public CaptureException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
