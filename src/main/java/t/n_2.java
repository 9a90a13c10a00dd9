/*
 * An empty public class, with nothing declared beyond the default constructor.
 */
package t;

public class n_2 {
}
