package y3;

import java.util.Collections;
import java.util.List;

public final class SingletonLists {
    /** The one-element list [value]. */
    public static List m(Object value) {
        return Collections.singletonList(value);
    }
}
