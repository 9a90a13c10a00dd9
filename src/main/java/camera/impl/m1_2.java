package camera.impl;

/** A capture error; code 2 means the capture failed. */
public class m1_2 extends Exception {
    public final int code;

    public m1_2(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
