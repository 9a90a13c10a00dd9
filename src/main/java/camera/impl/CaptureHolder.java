package camera.impl;

/** Holds the capture's request: a camera.holder.Holder of a ProcessingRequest. */
public class CaptureHolder {
    public Object request;
}
