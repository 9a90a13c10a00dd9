package u5;

import java.util.Collections;
import java.util.List;

/** The empty list. */
public final class r_2 {
    public static final List<Object> i = Collections.emptyList();
}
