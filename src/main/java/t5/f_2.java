package t5;

/** The failure a result holds. */
public final class f_2 {
    public final Throwable exception;

    public f_2(Throwable exception) {
        this.exception = exception;
    }
}
