package l0;

/** Told how a future ended: t(value) on success, n(cause) on failure or cancel. */
public interface FutureCallback {
    void t(Object value);

    void n(Throwable t);
}
