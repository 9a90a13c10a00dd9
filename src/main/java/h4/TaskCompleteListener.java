package h4;

/** Told when a task completes. */
public interface TaskCompleteListener {
    void c(Task task);
}
