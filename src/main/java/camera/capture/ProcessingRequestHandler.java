package camera.capture;

/** Progress of a processing request: capture started, and finished. */
public class ProcessingRequestHandler {
    public boolean started;
    public boolean done;
}
