package app.jobs;

import k1.Completer;

import java.util.concurrent.Future;

/** Waits for job and hands its outcome to result; result is dropped once the wait ends. */
public class Waiter {
    public Future<?> job;
    public Completer result;
}
