package camera.impl;

/** Maps AudioSource.state (1 configured, 2 started, 3 released) to 0, 1 (started), 2 (released). */
public final class AudioState {
    private AudioState() {
    }

    public static int stateOf(int state) {
        return state - 1;
    }
}
