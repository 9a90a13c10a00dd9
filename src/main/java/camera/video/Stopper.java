/*
 * Cancels its task with interruption, and does nothing while no task is set.
 */
package camera.video;

import java.util.concurrent.Future;

/** Stops its running task. */
public class Stopper {
    public Future<?> task;

    public void stop() {
        if (task != null) {
            task.cancel(true);
        }
    }
}
