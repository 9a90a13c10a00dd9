package app.bridge;

/** Performs the action a Command names. */
public interface Bridge {
    void call(int action, Object arg);
}
