package u5;

import java.util.Collections;
import java.util.Map;

/** The empty map. */
public final class EmptyMapHolder {
    public static final Map<Object, Object> i = Collections.emptyMap();
}
