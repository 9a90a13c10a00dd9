package q;

import java.util.HashSet;
import java.util.Set;

/** Holds the active jobs, guarded by k. */
public final class i3_2 {
    public final Object k = new Object();
    public final Set<o6.n1_2> w_3 = new HashSet<>();
}
