/*
 * An empty options type with no fields or methods.
 */
package api;

public class ApiOptions {
}
