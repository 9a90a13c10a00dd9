/*
 * Inherits ListenerRegistry unchanged, including the listeners list that doubles as its lock.
 */
package registry;

public class ListenerHost extends ListenerRegistry {
}
