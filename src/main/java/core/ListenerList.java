/*
 * Keeps entries in an ArrayList, preserving insertion order and allowing duplicates.
 */
package core;

import java.util.ArrayList;
import java.util.List;

public class ListenerList {
    public final List<ListenerEntry> entries = new ArrayList<>();
}
