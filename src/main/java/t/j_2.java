/*
 * An empty public class that declares no fields or methods at all.
 */
package t;

public class j_2 {
}
