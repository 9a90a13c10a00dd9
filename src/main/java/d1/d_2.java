/*
 * Declares an empty class d_2 with no fields or methods.
 */
package d1;

public class d_2 {
}
