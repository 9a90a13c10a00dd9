package camera.impl;

/** Told that the screen flash has been applied. */
public interface k1_2 {
    void e();
}
