package camera.device;

/** A shared device handle; app.util.Utils.release frees it. */
public class Shared {
    public AutoCloseable handle;
}
