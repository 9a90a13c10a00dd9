package camera.video;

import android.view.Surface;

import e1.VideoEncoder;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import x0.LiveValue;
import x0.RecorderState;
import x0.RecordingRecord;
import x0.VideoEncoderSession;

/**
 * The video recorder. State l, pending recording p and in-progress recording r are guarded by
 * lock i; G is the encoder, C its input surface, d the recorder's serial executor.
 */
public class VideoRecorder {
    /** Delay in ms before an encoder setup is retried. */
    public static final int y0 = 1000;
    public final Object i = new Object();
    public RecorderState l = RecorderState.CONFIGURING;
    public RecordingRecord p;
    public RecordingRecord r;
    public Executor d;
    public VideoEncoder G;
    public Surface C;
    public VideoEncoderSession c0;
    public VideoEncoderSession e0;
    public Future<?> releaseFuture;
    public final LiveValue k = new LiveValue();
    public Object o;
    public int m0;
    public boolean resumeEventPending;
    public int streamId;
    public long durationNs;
    public long bytes;

    public static void releaseEncoder(VideoEncoder encoder) {
        encoder.release();
    }

    public void setStreamId(int streamId) {
        this.streamId = streamId;
    }

    public void setState(RecorderState state) {
        l = state;
    }

    /** Finalizes rec: its listener gets the error code (4 source inactive, 7 recorder error). */
    public void finalizeRecording(RecordingRecord rec, int error) {
        rec.g(error, true);
    }

    /** The encoder's input surface changed (null once released). */
    public void setInputSurface(Surface surface) {
        C = surface;
    }

    /**
     * After an encoder release, a reset drops the encoder and goes back to CONFIGURING unless the
     * recording goes on.
     */
    public void resetEncoder(boolean persistent) {
        synchronized (i) {
            G = null;
            if (!persistent && l == RecorderState.RESETTING) {
                l = RecorderState.CONFIGURING;
            }
        }
    }

    public boolean hasPersistentRecording() {
        return r != null && r.persistent;
    }

    public void setIdle() {
        setState(RecorderState.IDLING);
    }

    public RecordingRecord startPendingRecording(RecorderState pending) {
        r = p;
        p = null;
        setState(pending == RecorderState.PENDING_PAUSED ? RecorderState.PAUSED : RecorderState.RECORDING);
        return r;
    }

    public void startRecording(RecordingRecord rec, boolean paused) {
        r = rec;
        G.start();
        if (paused) {
            G.pause();
        }
    }

    /** rec goes on with the new encoder, persistent as said. */
    public void continueRecording(RecordingRecord rec, boolean persistent) {
        r = rec;
        rec.persistent = persistent;
    }

    /** Stats of the current recording: {duration ns, bytes}. */
    public Object stats() {
        return new long[] {durationNs, bytes};
    }

    /** Done once the previous encoder's release has finished; done while none is pending. */
    public k1.Completer released = new k1.Completer();

    {
        released.a(null);
    }

    /** Runs a new encoder setup once the previous encoder's release has finished. */
    public concurrent.PendingFuture getHandler() {
        return released;
    }
}
