/*
 * Runs one deferred action chosen by the integer kind, applied to payload, which each branch casts
 * to the type it expects. A kind with no case falls through to the serial-executor drain at the
 * end. Many branches release, stop or close a camera, audio, video or executor resource. Others
 * poll for a job, forward capture and lifecycle events, or notify registry entries. Tasks are
 * built by other classes, such as ReleaseCallback queuing kind 0 on a controller's executor, and
 * the drain re-posts itself as kind 29. Checked exceptions from any branch leave run() unchanged
 * through sneakyThrow.
 */
package camera.impl;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import app.bridge.Bridge;
import app.collections.ResourceMap;
import app.command.Command;
import app.dispatch.TaskQueue;
import app.executor.SerialExecutor;
import app.jobs.ErrorNotifier;
import app.jobs.Waiter;
import app.loader.FontHolder;
import app.platform.MultiHandler;
import app.snapshot.SnapshotListener;
import app.tasks.PendingTask;
import app.util.Utils;
import app.work.Runner;

import camera.audio.AudioSource;
import camera.audio.AudioSourceHolder;
import camera.audio.ResourceHolder;
import camera.audio.SetupTask;
import camera.capture.ProcessingRequest;
import camera.capture.ProcessingRequestHandler;
import camera.device.Handle;
import cameraprovider.CameraProviderImpl;
import camera.device.Shared;
import camera.effects.Flagged;
import camera.holder.Holder;
import camera.internal.Config;
import camera.internal.PollTask;
import camera.logging.CameraLog;
import camera.processing.Drainer;
import camera.processing.Resource;
import camera.processing.ResourceHandle;
import camera.registry.Key;
import camera.registry.Registry;
import camera.registry.Value;
import camera.session.Camera2Session;
import camera.threads.Checks;
import camera.video.Closer;
import camera.video.Stopper;
import camera.video.VideoRecorder;
import camera.video.VideoSession;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run(). Values without a case, such as 29, run the serial-executor
     * drain.
     */
    public final int kind;
    /**
     * Each branch casts this to its own expected type, so a kind paired with the wrong payload
     * fails with ClassCastException inside run().
     */
    public final Object payload;

    /**
     * Always builds a kind-3 task. That branch only calls getClass on the handler, which throws
     * NullPointerException if the handler is null.
     */
    public DispatchTask(MultiHandler handler, boolean boolValue) {
        this.kind = 3;
        this.payload = handler;
    }

    public DispatchTask(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        try {
            switch (kind) {
                case 28: {
                    Waiter waiter = (Waiter) payload;
                    try {
                        // A one-element array lets the posted PollTask instances share the flag
                        // this loop reads. The loop ends only when one of them clears it, since
                        // nothing here sets it to false.
                        final boolean[] waiting = {true};
                        // Counts posts. After 3000 posts with 200 ms sleeps between them, roughly
                        // 600 seconds, the timeout exception is thrown.
                        int tries = 3000;
                        while (waiting[0]) {
                            new Handler(Looper.getMainLooper()).post(new PollTask(29, waiter, waiting));
                            tries--;
                            if (tries <= 0) throw new Exception("Timeout waiting for the job to finish");
                            // The sleep is skipped once the flag is already clear, so the loop
                            // exits without a further delay.
                            if (waiting[0]) Thread.sleep(200L);
                        }
                    } catch (Exception e) {
                        // Both the timeout and an interrupted sleep land here. They are reported
                        // on the main thread through ErrorNotifier rather than thrown.
                        new Handler(Looper.getMainLooper()).post(new ErrorNotifier(0, waiter, e));
                    }
                    // The result is cleared on success and on failure alike.
                    waiter.result = null;
                    return;
                }
                case 0: {
                    Controller controller = (Controller) payload;
                    PendingItem pending;
                    // Under controller.lock, scheduled is cleared so a later request can schedule
                    // a new task. Any pending item is taken once, by nulling the field, and
                    // dispatched while the lock is still held.
                    synchronized (controller.lock) {
                        controller.scheduled = null;
                        pending = controller.pending;
                        if (pending != null) {
                            controller.pending = null;
                            controller.dispatch(pending);
                        }
                    }
                    return;
                }
                case 1: {
                    ((SurfaceTask) payload).release();
                    return;
                }
                case 2: {
                    AudioSource src = (AudioSource) payload;
                    // AudioState.stateOf maps the raw state. A mapped value of 1 sets the state
                    // and then stops the source, 2 only logs a warning, and any other value does
                    // nothing.
                    switch (AudioState.stateOf(src.state)) {
                        case 1: {
                            src.setState(1);
                            src.stop();
                            return;
                        }
                        case 2: {
                            CameraLog.warn("AudioSource", "AudioSource is released. Calling stop() is a no-op.");
                            return;
                        }
                        default:
                            return;
                    }
                }
                case 3: {
                    ((MultiHandler) payload).getClass();
                    return;
                }
                case 4: {
                    AudioSource src = ((AudioSourceHolder) payload).source;
                    // The stop request is recorded first. finish() runs now only when the raw
                    // state is 2; otherwise only the flag changes.
                    src.stopRequested = true;
                    if (src.state == 2) {
                        src.finish();
                        return;
                    }
                    return;
                }
                case 5: {
                    androidx.lifecycle.ProcessLifecycleOwner owner = (androidx.lifecycle.ProcessLifecycleOwner) payload;
                    androidx.lifecycle.LifecycleRegistry registry = owner.f;
                    if (owner.b == 0) {
                        owner.c = true;
                        registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
                    }
                    if (owner.a == 0) {
                        if (owner.c) {
                            registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
                            owner.d = true;
                            return;
                        }
                        return;
                    }
                    return;
                }
                case 6: {
                    ((FontHolder) payload).manager.fontManager.prefetchDefaultFontManager();
                    return;
                }
                case 7: {
                    ((Runner) payload).execute();
                    return;
                }
                case 8: {
                    ProcessingRequest request = (ProcessingRequest) ((Holder) ((CaptureHolder) payload).request).value;
                    if (request != null) {
                        CameraLog.debug("ProcessingRequest", "onCaptureStarted: request ID = " + request.id);
                        ProcessingRequestHandler handler = request.handler;
                        // Checks.check() runs before the handler's flags are read. started is set
                        // at most once, and never after done.
                        Checks.check();
                        if (!handler.done && !handler.started) {
                            handler.started = true;
                            return;
                        }
                        return;
                    }
                    return;
                }
                case 9: {
                    ((io.flutter.plugin.platform.h_2) payload).d(false);
                    return;
                }
                case 10: {
                    ((Camera2Session) payload).release();
                    return;
                }
                case 11: {
                    SnapshotListener listener = (SnapshotListener) payload;
                    listener.onFailure(new Exception("Failed to snapshot: OpenGLRenderer not ready."));
                    return;
                }
                case 12: {
                    ((ResourceHandle) payload).close();
                    return;
                }
                case 13: {
                    Drainer drainer = (Drainer) payload;
                    drainer.closed = true;
                    drainer.flush();
                    return;
                }
                case 14: {
                    // A null map is a no-op. Otherwise every resource value is released in the
                    // map's iteration order.
                    AbstractMap resources = (ResourceMap) ((Owner) payload).resources;
                    if (resources != null) {
                        Iterator it = resources.values().iterator();
                        while (it.hasNext()) {
                            ((Resource) it.next()).release();
                        }
                        return;
                    }
                    return;
                }
                case 15: {
                    Flagged flagged = (Flagged) payload;
                    flagged.stopped = true;
                    flagged.update();
                    return;
                }
                case 16: {
                    // Same release loop as kind 14, reached through a ResourceHolder instead of an
                    // Owner.
                    AbstractMap resources = (ResourceMap) ((ResourceHolder) payload).resources;
                    if (resources != null) {
                        Iterator it = resources.values().iterator();
                        while (it.hasNext()) {
                            ((Resource) it.next()).release();
                        }
                        return;
                    }
                    return;
                }
                case 17: {
                    TaskQueue queue = (TaskQueue) payload;
                    ArrayList tasks = queue.tasks;
                    // Drains from the head while no task is current. Each task runs before it is
                    // removed, so a task that sets current stops the drain, and a task that throws
                    // stays at the head.
                    while (!tasks.isEmpty() && queue.current == null) {
                        PendingTask task = (PendingTask) tasks.get(0);
                        task.runnable.run();
                        tasks.remove(0);
                    }
                    return;
                }
                case 18: {
                    Handle handle = (Handle) payload;
                    Utils.release(handle.handle);
                    return;
                }
                case 19: {
                    Utils.release(((Shared) payload).handle);
                    return;
                }
                case 20: {
                    ArrayList threads = (ArrayList) payload;
                    // All executors are shut down first and only then awaited, so they wind down
                    // together. Each wait is capped at one second; for example, three slow
                    // executors block this task for at most about three seconds.
                    int i3 = 0;
                    for (int i4 = threads.size(); i3 < i4; i4 = i4) {
                        ((ExecutorService) threads.get(i3)).shutdownNow();
                        i3++;
                    }
                    int i5 = 0;
                    for (int i6 = threads.size(); i5 < i6; i6 = i6) {
                        ((ExecutorService) threads.get(i5)).awaitTermination(1L, TimeUnit.SECONDS);
                        i5++;
                    }
                    return;
                }
                case 21: {
                    HandlerThread worker = (HandlerThread) payload;
                    // quit() stops the looper, then join waits up to 1000 ms for the thread to
                    // end.
                    worker.quit();
                    worker.join(1000L);
                    return;
                }
                case 22: {
                    ExecutorService executor = (ExecutorService) payload;
                    // Interrupts running work, then waits at most one second for the executor to
                    // terminate.
                    executor.shutdownNow();
                    executor.awaitTermination(1L, TimeUnit.SECONDS);
                    return;
                }
                case 23: {
                    CameraProviderImpl session = (CameraProviderImpl) payload;
                    // Nothing happens while state is null. Otherwise update() runs before any
                    // entry is notified.
                    if (session.state != null) {
                        session.update();
                        Registry registry = (Registry) session.registry;
                        Set set = (HashSet) session.keys;
                        synchronized (registry.lock) {
                            // A null keys set means every registered entry is notified. Keys
                            // absent from entries are skipped, and all notifications happen while
                            // registry.lock is held.
                            if (set == null) {
                                set = registry.entries.keySet();
                            }
                            for (Object item : set) {
                                Key key = (Key) item;
                                if (registry.entries.containsKey(key)) {
                                    registry.notifyEntry((Value) registry.entries.get(key));
                                }
                            }
                        }
                        return;
                    }
                    return;
                }
                case 24: {
                    VideoSession vs = (VideoSession) ((MultiHandler) payload).secondary;
                    // A cancelled session is not retried. Otherwise setup is rescheduled by
                    // submitting a new SetupTask, built from the session's source and config,
                    // through the recorder's handler.
                    if (!vs.cancelled) {
                        CameraLog.debug("Recorder", "Retry setupVideo #" + vs.e);
                        VideoSource vSource = vs.source;
                        Config config = vs.config;
                        VideoRecorder vRec = vs.g;
                        vRec.getHandler().a(new SetupTask(vs, vSource, config, 16), vRec.d);
                        return;
                    }
                    return;
                }
                case 25: {
                    ((Stopper) payload).stop();
                    return;
                }
                case 26: {
                    Closer d = (Closer) payload;
                    // Completes the surface future with null as its value.
                    d.surface.complete(null);
                    return;
                }
                case 27: {
                    Bridge bridge = (Bridge) payload;
                    // Wraps the bridge in a Command with code 15 and hands it to Utils.post
                    // instead of running it on this thread.
                    Command cmd = new Command(bridge, null, 15);
                    Utils.post(cmd);
                    return;
                }
            }
            // Every kind without a case, including the 29 re-posted below, treats payload as a
            // SerialExecutor and runs at most one queued task per call.
            SerialExecutor queue = (SerialExecutor) payload;
            Executor executor = queue.executor;
            ConcurrentLinkedQueue sink = queue.tasks;
            AtomicBoolean running = queue.running;
            // The compare-and-set admits one runner at a time. A caller that loses it returns at
            // once, leaving the queue to the active run, whose finally block re-posts if work
            // remains.
            if (running.compareAndSet(false, true)) {
                try {
                    Runnable r = (Runnable) sink.poll();
                    if (r != null) {
                        r.run();
                    }
                } finally {
                    // running is cleared even when the task throws, and before the emptiness
                    // check. So a task queued during the run is found here and handed to the
                    // executor as a fresh kind-29 task.
                    running.set(false);
                    if (!sink.isEmpty()) {
                        executor.execute(new DispatchTask(29, queue));
                    }
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws; the throw here only makes the statement complete for the
            // language's flow rules.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged from run(), which cannot declare them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
