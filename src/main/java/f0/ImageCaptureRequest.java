package f0;

/** A capture request; a is its id. */
public class ImageCaptureRequest {
    public int a;
}
