package camera.audio;

import android.media.AudioRecord;

/** Sends audio from record; state is 1 configured, 2 started or 3 released. */
public class AudioSource {
    public int state = 1;
    public boolean stopRequested;
    public AudioRecord record;

    public void setState(int state) {
        this.state = state;
    }

    /** Stops sending audio; the state is left to the caller. */
    public void stop() {
        if (record != null && record.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
            record.stop();
        }
    }

    /** Completes the requested stop: back to configured, nothing sent. */
    public void finish() {
        stopRequested = false;
        setState(1);
        stop();
    }
}
