/*
 * A processing request's number and the handler that tracks its progress.
 */
package camera.capture;

public class ProcessingRequest {
    public int id;
    public ProcessingRequestHandler handler;
}
