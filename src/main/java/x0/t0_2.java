package x0;

/** The event that a recording resumed, with its output options and stats. */
public class t0_2 {
    public final Object options;
    public final Object stats;

    public t0_2(Object options, Object stats) {
        this.options = options;
        this.stats = stats;
    }
}
