package g0;

/** Told whether a key event was handled. */
public interface t0_2 {
    void c(boolean handled);
}
