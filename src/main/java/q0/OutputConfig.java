package q0;

/** An output config; f is the target bitmask: 1 preview, 2 video capture, 4 image capture. */
public class OutputConfig {
    public int f;
}
