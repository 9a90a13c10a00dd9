package camera.impl;

/** Told that the screen flash has been applied. */
public interface ScreenFlashListener {
    void e();
}
