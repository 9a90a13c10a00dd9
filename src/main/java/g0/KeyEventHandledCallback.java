package g0;

/** Told whether a key event was handled. */
public interface KeyEventHandledCallback {
    void c(boolean handled);
}
