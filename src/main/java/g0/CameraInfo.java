package g0;

/** Camera-side info: the camera's default config. */
public final class CameraInfo {
    public final ConfigOptions a = new ConfigOptions();
}
