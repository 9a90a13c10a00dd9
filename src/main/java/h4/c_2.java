package h4;

/** Told when a task fails. */
public interface c_2 {
    void f(Exception e);
}
