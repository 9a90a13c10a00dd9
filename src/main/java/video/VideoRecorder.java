package video;

/** Error codes: 0 none, 6 encoding failed, 8 no valid data. */
public class VideoRecorder {
    public Recording activeRecording;
    /** The output writer, null until the first data is written. */
    public Object videoOutput;
    public int pendingErrorCode;
    public Throwable pendingErrorCause;

    /** Finalizes the active recording with the error code and cause; none is active after. */
    public void finishRecording(int errorCode, Throwable cause) {
        Recording recording = activeRecording;
        activeRecording = null;
        if (recording != null) {
            recording.isFinalized = true;
            recording.errorCode = errorCode;
            recording.errorCause = cause;
        }
    }
}
