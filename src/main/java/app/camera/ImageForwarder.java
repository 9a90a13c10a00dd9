package app.camera;

/** Hands each image its reader makes to c. */
public class ImageForwarder {
    public final ImageSink c;

    public ImageForwarder(ImageSink c) {
        this.c = c;
    }
}
