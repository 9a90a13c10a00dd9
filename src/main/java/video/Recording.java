/*
 * The outcome of one recording, filled in by VideoRecorder.finishRecording when the recording
 * ends.
 */
package video;

public class Recording {
    public boolean isFinalized;
    public int errorCode;
    public Throwable errorCause;
}
