/*
 * Holds one volatile reference that can be read directly or swapped atomically through a static
 * field updater on that field.
 */
package atomic;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** One volatile value; compareAndSet and valueUpdater act on the same field. */
public class AtomicValue {
    /**
     * The updater finds the field by the string "value", so renaming the field makes class loading
     * fail.
     */
    public static final AtomicReferenceFieldUpdater<AtomicValue, Object> valueUpdater =
            AtomicReferenceFieldUpdater.newUpdater(AtomicValue.class, Object.class, "value");
    public volatile Object value;

    public AtomicValue(Object value) {
        this.value = value;
    }

    public boolean compareAndSet(Object expect, Object update) {
        return valueUpdater.compareAndSet(this, expect, update);
    }
}
