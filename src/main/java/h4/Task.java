package h4;

/** A finished task. */
public interface Task {
    /** Whether the task succeeded. */
    boolean b();

    /** The task's result. */
    Object a();
}
