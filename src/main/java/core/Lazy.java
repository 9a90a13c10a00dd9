package core;

import java.util.function.Supplier;

/** A value made on first use; a() tells whether it has been made. */
public final class Lazy {
    private final Supplier<?> maker;
    private boolean made;
    private Object value;

    public Lazy(Supplier<?> maker) {
        this.maker = maker;
    }

    public synchronized boolean a() {
        return made;
    }

    public synchronized Object getValue() {
        if (!made) {
            value = maker.get();
            made = true;
        }
        return value;
    }
}
