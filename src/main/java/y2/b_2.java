/*
 * A public class with an empty body and only the implicit constructor.
 */
package y2;

public class b_2 {
}
