package x0;

import java.util.function.Consumer;

/** A recording: output options p, the listener of its events, and whether it is persistent. */
public class RecordingRecord {
    public Object p;
    public Consumer<Object> listener;
    public boolean persistent;

    /** Hands event to the listener if deliver is set. */
    public void g(Object event, boolean deliver) {
        if (deliver) {
            listener.accept(event);
        }
    }
}
