package tasks;

import k1.Completer;

/** Completes task, a future, with the result of a call. */
public class TaskCompletion {
    public final Completer task = new Completer();

    public void setResult(Object value) {
        task.a(value);
    }
}
