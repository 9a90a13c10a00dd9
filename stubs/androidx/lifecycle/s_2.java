// Stand-in for AndroidX Lifecycle's LifecycleRegistry: keeps the events it is sent, in order.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class s_2 {
    public final List<j_2> events = new ArrayList<>();

    public void d(j_2 event) {
        events.add(event);
    }
}
