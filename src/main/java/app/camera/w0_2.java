package app.camera;

/** Hands each image its reader makes to c. */
public class w0_2 {
    public final ImageSink c;

    public w0_2(ImageSink c) {
        this.c = c;
    }
}
