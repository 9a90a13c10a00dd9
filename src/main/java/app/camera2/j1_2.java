/*
 * An empty class with no fields or methods.
 */
package app.camera2;

public class j1_2 {
}
