package u5;

import java.util.Collections;
import java.util.Map;

/** The empty map. */
public final class s_2 {
    public static final Map<Object, Object> i = Collections.emptyMap();
}
