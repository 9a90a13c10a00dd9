package i5;

/** Handles the messages of a channel; answers each through its reply. */
public interface b_2 {
    void d(Object message, c_2 reply);
}
