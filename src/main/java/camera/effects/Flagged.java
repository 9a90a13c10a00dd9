package camera.effects;

/** An effect that closes its target once stopped is set and update runs. */
public class Flagged {
    public boolean stopped;
    public AutoCloseable target;

    public void update() throws Exception {
        AutoCloseable t = target;
        if (stopped && t != null) {
            target = null;
            t.close();
        }
    }
}
