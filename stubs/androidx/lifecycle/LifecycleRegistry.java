// Stand-in for AndroidX Lifecycle's LifecycleRegistry: keeps the events it is sent, in order.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class LifecycleRegistry {
    public final List<Lifecycle.Event> events = new ArrayList<>();

    public void handleLifecycleEvent(Lifecycle.Event event) {
        events.add(event);
    }
}
