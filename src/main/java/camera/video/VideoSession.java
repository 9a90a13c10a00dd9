package camera.video;

import java.util.concurrent.ScheduledFuture;

/** One encoder setup of recorder g: up to c retries, e used so far, f the pending retry. */
public class VideoSession {
    public int c = 3;
    public int e;
    public ScheduledFuture<?> f;
    public VideoRecorder g;
    /** A cancelled session is not retried. */
    public boolean cancelled;
    /** The inputs of the first setup, reused for each retry. */
    public camera.impl.VideoSource source;
    public camera.internal.Config config;
}
