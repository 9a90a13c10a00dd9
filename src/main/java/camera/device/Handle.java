package camera.device;

/** A device handle; app.util.Utils.release frees it. */
public class Handle {
    public AutoCloseable handle;
}
