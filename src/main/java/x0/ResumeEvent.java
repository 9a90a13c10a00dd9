package x0;

/** The event that a recording resumed, with its output options and stats. */
public class ResumeEvent {
    public final Object options;
    public final Object stats;

    public ResumeEvent(Object options, Object stats) {
        this.options = options;
        this.stats = stats;
    }
}
