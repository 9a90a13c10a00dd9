package h4;

/** Told when a task completes. */
public interface b_2 {
    void c(j_2 task);
}
