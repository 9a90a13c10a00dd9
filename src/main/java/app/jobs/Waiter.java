package app.jobs;

import k1.i_2;

import java.util.concurrent.Future;

/** Waits for job and hands its outcome to result; result is dropped once the wait ends. */
public class Waiter {
    public Future<?> job;
    public i_2 result;
}
