package h4;

/** A finished task. */
public interface j_2 {
    /** Whether the task succeeded. */
    boolean b();

    /** The task's result. */
    Object a();
}
