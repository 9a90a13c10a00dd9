package u5;

import java.util.Arrays;
import java.util.List;

public final class ArrayAsList {
    /** A fixed-size list view of items. */
    public static List x(Object[] items) {
        return Arrays.asList(items);
    }
}
