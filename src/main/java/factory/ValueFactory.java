/*
 * A single-method interface that yields an Object from get().
 */
package factory;

public interface ValueFactory {
    Object get();
}
