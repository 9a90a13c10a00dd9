package u5;

import java.util.Collections;
import java.util.List;

/** The empty list. */
public final class EmptyListHolder {
    public static final List<Object> i = Collections.emptyList();
}
