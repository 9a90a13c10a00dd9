/*
 * Declares an empty public class with no members or behavior.
 */
package r3;

public class h_2 {
}
