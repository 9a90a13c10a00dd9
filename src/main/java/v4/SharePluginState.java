package v4;

import java.util.concurrent.atomic.AtomicBoolean;

/** Share plugin state: j is true while no reply is pending; i is the pending reply. */
public class SharePluginState {
    public final AtomicBoolean j = new AtomicBoolean(true);
    public h5.MethodCallResult i;
}
