package h4;

/** Told when a task fails. */
public interface TaskFailureListener {
    void f(Exception e);
}
