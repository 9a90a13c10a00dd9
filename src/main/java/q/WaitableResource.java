package q;

import java.util.ArrayList;
import java.util.List;

/** A resource with the waiters attached to it, guarded by d. */
public final class WaitableResource {
    public final Object d = new Object();
    public final List<o6.CompletableJob> f = new ArrayList<>();
}
