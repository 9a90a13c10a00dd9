package q;

import java.util.ArrayList;
import java.util.List;

/** A resource with the waiters attached to it, guarded by d. */
public final class a2_2 {
    public final Object d = new Object();
    public final List<o6.r_2> f = new ArrayList<>();
}
