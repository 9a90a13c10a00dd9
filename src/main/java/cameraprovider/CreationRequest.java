/*
 * Declares an empty public class with no fields or methods.
 */
package cameraprovider;

public class CreationRequest {
}
