/*
 * A Runnable that, when run, passes its stored kind and argument to the bridge's call, so that
 * call can be queued.
 */
package app.command;

import app.bridge.Bridge;

/** Runs the bridge's action kind with arg. */
public final class Command implements Runnable {
    public final Bridge bridge;
    public final Object arg;
    public final int kind;

    public Command(Bridge bridge, Object arg, int kind) {
        this.bridge = bridge;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public void run() {
        bridge.call(kind, arg);
    }
}
