/*
 * An empty class with no fields, methods or constructor beyond the default.
 */
package values;

public class ValueHolder {
}
