package u5;

import java.util.Collections;
import java.util.Set;

/** The empty set. */
public final class EmptySetHolder {
    public static final Set<Object> i = Collections.emptySet();
}
