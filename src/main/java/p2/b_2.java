/*
 * Declares an empty public class with no fields, methods or behavior of its own.
 */
package p2;

public class b_2 {
}
