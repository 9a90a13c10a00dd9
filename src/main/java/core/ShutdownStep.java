package core;

/** A part of the runtime that stops first when it shuts down. */
public interface ShutdownStep {
    void f();
}
