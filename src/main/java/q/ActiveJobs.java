package q;

import java.util.HashSet;
import java.util.Set;

/** Holds the active jobs, guarded by k. */
public final class ActiveJobs {
    public final Object k = new Object();
    public final Set<o6.Job> jobs = new HashSet<>();
}
