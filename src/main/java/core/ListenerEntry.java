/*
 * Wraps one listener, typed as Object, for a ListenerList entry.
 */
package core;

public class ListenerEntry {
    public Object listener;
}
