/*
 * Drives DispatchTask, a Runnable whose kind number decides what it does with its payload, and
 * ReleaseCallback, whose kind decides how a completion is handled. Most tests build a payload, run
 * one task on the test thread through run, and assert on the payload or on the shared log. Kinds
 * that hand work to an executor, another thread or the main looper are checked by running queued
 * tasks, joining threads or idling the main looper. The roles covered include serial draining,
 * executor and thread shutdown, releasing and closing objects, stopping audio, lifecycle dispatch
 * and single forwarded calls.
 */
package camera.impl;

import static androidx.lifecycle.Lifecycle.Event.*;
import static org.junit.Assert.*;

import android.os.HandlerThread;
import androidx.lifecycle.*;
import app.loader.*;
import camera.audio.*;
import camera.capture.*;
import camera.device.*;
import camera.processing.*;
import camera.registry.*;
import camera.video.*;
import java.util.*;
import java.util.concurrent.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
    List<Object> log = new ArrayList<>();

    /**
     * The task runs synchronously on the test thread, so work a kind posts elsewhere has to be
     * drained separately.
     */
    static void run(int kind, Object payload) {
        new DispatchTask(kind, payload).run();
    }

    @Test
    public void serialDrainRunsOneTask() {
        var q = new app.executor.SerialExecutor();
        var later = new ArrayList<Runnable>();
        q.executor = later::add;
        q.tasks.addAll(List.of(() -> log.add(1), () -> { throw new IllegalStateException(); }, () -> log.add(3)));
        // While running is already set, kind 29 leaves the queue alone and schedules nothing.
        q.running.set(true); run(29, q);
        assertTrue(later.isEmpty());
        q.running.set(false); run(29, q);
        assertEquals(List.of(1), log);
        // The drain that meets the throwing task rethrows, yet the drain for task 3 is still
        // queued; after task 3 nothing more is scheduled, so later ends with two entries.
        assertThrows(IllegalStateException.class, later.get(0)::run);
        later.get(1).run();
        assertEquals(List.of(1, 3), log);
        assertEquals(2, later.size());
    }

    @Test
    public void controllerDispatchWhileAlive() throws Exception {
        var c = new Controller();
        c.executor = Runnable::run;
        c.pending = done -> log.add(Thread.holdsLock(c.lock));
        var gone = new RefHolder(c); gone.ref.clear();
        new ReleaseCallback(0, gone).onComplete(null);
        assertTrue(log.isEmpty());
        new ReleaseCallback(0, new RefHolder(c)).onComplete(null);
        // With a live reference, the pending callback runs while the controller's lock is held;
        // the cleared reference produced no call.
        assertEquals(List.of(true), log);
        run(0, c);
        assertNull(c.scheduled);
    }

    @Test
    public void releaseCountsDownAndPassesOn() throws Exception {
        var rc = new ReferenceCounter(); rc.resource = () -> log.add("closed"); rc.count = 1;
        // With closing unset, going from a count of 1 does not close the resource.
        new ReleaseCallback(1, rc).onComplete(null);
        var r = new CompletionResult() { };
        rc.count = 2; rc.closing = true;
        rc.next = x -> log.add(Thread.holdsLock(rc.lock) ? "locked" : x);
        // While closing, the first completion takes the count from 2 to 1 and only passes r on.
        // The next one reaches 0, closes the resource and then passes r on, never under the
        // counter's lock.
        new ReleaseCallback(1, rc).onComplete(r);
        assertEquals(List.of(r), log);
        new ReleaseCallback(1, rc).onComplete(r);
        assertEquals(List.of(r, "closed", r), log);
    }

    @Test
    public void waiterReportsOnMainThread() throws Exception {
        var w = new app.jobs.Waiter(); w.job = CompletableFuture.completedFuture("v");
        var ok = w.result = new k1.Completer();
        var t = new Thread(new DispatchTask(28, w));
        // Joining in 20 ms steps while idling the main looper lets the result posted to the main
        // thread be delivered.
        for (t.start(); t.isAlive(); t.join(20)) ShadowLooper.idleMainLooper();
        assertEquals("v", ok.value);
        assertNull(w.result);
        w.job = new CompletableFuture<>();
        var failed = w.result = new k1.Completer();
        t = new Thread(new DispatchTask(28, w));
        // Interrupting the wait on an unfinished job fails the Completer with
        // InterruptedException, and the waiter again drops its Completer.
        t.start(); t.interrupt(); t.join();
        ShadowLooper.idleMainLooper();
        assertTrue(failed.error instanceof InterruptedException);
        assertNull(w.result);
    }

    @Test
    public void shutsDownWithBoundedWaits() throws Exception {
        ExecutorService free = Executors.newSingleThreadExecutor(), held = Executors.newSingleThreadExecutor(),
                deaf = Executors.newSingleThreadExecutor(), one = Executors.newSingleThreadExecutor();
        var go = new CountDownLatch(1);
        // held ends only once free is shut down
        held.execute(() -> { while (!free.isTerminated()) Thread.onSpinWait(); });
        deaf.execute(() -> { while (go.getCount() > 0) Thread.onSpinWait(); });
        // held comes before free in the list yet terminates, so kind 20 shuts every executor down
        // before waiting on any; deaf never stops, and its wait gives up.
        run(20, new ArrayList<>(List.of(deaf, held, free)));
        assertTrue(held.isTerminated() && !deaf.isTerminated());
        go.countDown();
        one.submit(() -> { Thread.sleep(9000); return 0; });
        // one must be terminated when kind 22 returns, even with a task that sleeps for 9 seconds.
        run(22, one);
        assertTrue(one.isTerminated());
        var h = new HandlerThread("w"); h.start(); run(21, h);
        assertFalse(h.isAlive());
    }

    @Test
    public void releasesObjects() {
        run(1, new SurfaceTask() { public void release() { log.add(1); } });
        run(10, new camera.session.Camera2Session() { public void release() { log.add(10); } });
        var h = new Handle(); h.handle = () -> log.add(18);
        var s = new Shared(); s.handle = () -> log.add(19);
        run(18, h); run(19, s);
        run(14, new Owner()); run(16, new ResourceHolder());
        var o = new Owner(); var r = new ResourceHolder();
        // Both objects share one ResourceMap, so kinds 14 and 16 close the same two entries.
        o.resources = r.resources = new app.collections.ResourceMap();
        o.resources.put("b", () -> log.add("b"));
        o.resources.put("a", () -> log.add("a"));
        run(14, o); run(16, r);
        // Each kind closes b before a, the order in which they were inserted; the earlier calls
        // with no map logged nothing.
        assertEquals(List.of(1, 10, 18, 19, "b", "a", "b", "a"), log);
    }

    @Test
    public void failsSnapshotClosesOutput() {
        run(11, (app.snapshot.SnapshotListener) log::add);
        assertEquals("Failed to snapshot: OpenGLRenderer not ready.", ((Exception) log.get(0)).getMessage());
        var out = new ResourceHandle(); run(12, out);
        assertTrue(out.closed.get());
    }

    @Test
    public void stopsAudioByState() {
        var a = new AudioSource() { public void stop() { log.add(state); } };
        var h = new AudioSourceHolder(); h.source = a;
        // Only two of the five calls reach stop, and each sees state 1; kind 4 also sets
        // stopRequested on the source.
        run(2, a);
        a.state = 3; run(2, a);
        a.state = 2; run(2, a);
        run(4, h);
        assertTrue(a.stopRequested);
        a.state = 2; run(4, h);
        assertEquals(List.of(1, 1), log);
    }

    @Test
    public void lifecyclePauseThenStop() {
        var o = new ProcessLifecycleOwner(); o.b = 1; run(5, o);
        // Nothing was dispatched while b was 1; with b 0 and a 1, only ON_PAUSE is dispatched.
        o.a = 1; o.b = 0; run(5, o);
        assertEquals(List.of(ON_PAUSE), o.f.events);
        // With a also 0, another ON_PAUSE is followed by ON_STOP, and d becomes true.
        o.a = 0; run(5, o);
        assertEquals(List.of(ON_PAUSE, ON_PAUSE, ON_STOP), o.f.events);
        assertTrue(o.d);
    }

    @Test
    public void marksRequestStarted() {
        var h = new camera.holder.Holder();
        var c = new CaptureHolder(); c.request = h; run(8, c);
        var r = new ProcessingRequest(); r.handler = new ProcessingRequestHandler();
        r.handler.done = true;
        // A handler that is already done is not marked started; once done is false, kind 8 marks
        // it started.
        h.value = r; run(8, c);
        assertFalse(r.handler.started);
        r.handler.done = false; run(8, c);
        assertTrue(r.handler.started);
    }

    @Test
    public void taskQueueRunsUntilCurrent() {
        var q = new app.dispatch.TaskQueue();
        for (Runnable r : List.<Runnable>of(() -> log.add(1), () -> q.current = "busy", () -> { throw new IllegalStateException(); })) {
            var t = new app.tasks.PendingTask();
            t.runnable = r;
            q.tasks.add(t);
        }
        run(17, q);
        assertEquals(List.of(1), log);
        q.current = null;
        // With current cleared, the third task runs and throws, and tasks still holds one entry
        // afterwards.
        assertThrows(IllegalStateException.class, () -> run(17, q));
        assertEquals(1, q.tasks.size());
    }

    @Test
    public void notifiesSessionEntries() {
        var s = new cameraprovider.CameraProviderImpl();
        var k = new Key();
        s.registry.entries.put(k, () -> log.add(1));
        s.registry.entries.put(new Key(), () -> log.add(2));
        run(23, s);
        // The default state notified nothing; a fresh Key in keys matches no registry entry, so
        // only the callback for k runs.
        s.state = "on"; s.keys = new HashSet<>(List.of(k, new Key())); run(23, s);
        assertEquals(List.of(1), log);
        // With keys null, every entry is notified in no fixed order, hence the set comparison.
        s.state = "on"; s.keys = null; run(23, s);
        assertEquals(Set.of(1, 2), new HashSet<>(log.subList(1, 3)));
    }

    @Test
    public void retriesVideoSetup() {
        var vs = new VideoSession(); vs.g = new VideoRecorder();
        var q = new ArrayList<Runnable>();
        vs.g.d = q::add;
        var m = new app.platform.MultiHandler(0); m.secondary = vs;
        // A cancelled session gets nothing queued; otherwise one SetupTask for the same session
        // goes to the recorder's executor.
        vs.cancelled = true; run(24, m);
        vs.cancelled = false; run(24, m);
        assertEquals(1, q.size());
        assertSame(vs, ((SetupTask) q.get(0)).session);
    }

    @Test
    public void setsFlagsBeforeActing() {
        // The work logs d.closed, so the true entry shows the flag is set before the work runs.
        var d = new Drainer(); d.work.add(() -> log.add(d.closed));
        var f = new camera.effects.Flagged(); f.target = () -> log.add("closed");
        var s = new Stopper(); s.task = new CompletableFuture<>();
        var c = new Closer();
        run(13, d); run(15, f); run(25, s); run(26, c);
        assertEquals(List.of(true, "closed"), log);
        assertTrue(s.task.isCancelled() && c.surface.isDone());
    }

    @Test
    public void forwardsOneCall() {
        assertThrows(NullPointerException.class, new DispatchTask(null, true)::run);
        var fh = new FontHolder(); fh.manager = new Loader();
        var r = new app.work.Runner(); r.work = () -> log.add(7);
        var p = new io.flutter.plugin.platform.h_2(); p.last = true;
        run(6, fh); run(7, r); run(9, p);
        // The bridge call is posted to the main looper, so 15 appears only after idling.
        run(27, (app.bridge.Bridge) (k, a) -> log.add(k));
        assertNotNull(fh.manager.fontManager.defaultTypeface);
        assertFalse(p.last);
        assertEquals(List.of(7), log);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(7, 15), log);
    }
}
