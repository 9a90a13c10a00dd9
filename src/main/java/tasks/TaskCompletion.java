package tasks;

import k1.i_2;

/** Completes task, a future, with the result of a call. */
public class TaskCompletion {
    public final i_2 task = new i_2();

    public void setResult(Object value) {
        task.a(value);
    }
}
