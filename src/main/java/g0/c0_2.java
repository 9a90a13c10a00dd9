package g0;

/** Camera-side info: the camera's default config. */
public final class c0_2 {
    public final d3 a = new d3();
}
