/*
 * Runs ContinuationAction, whose integer kind and constructor arguments choose what g(cause) does,
 * and checks the effect of each kind. The kinds pass on a Deferred's outcome, resume and drop a
 * resource's waiters, undo listener, posted-task and job registrations, and merge a keyed config
 * pair. Robolectric supplies the main Looper that is drained in the posted-task case.
 */
package app.camera;

import static org.junit.Assert.*;

import android.os.Handler;
import android.os.Looper;

import camera.impl.UseCase;

import g0.CameraInfo;
import g0.ConfigOptions;

import java.util.*;
import java.util.concurrent.CancellationException;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;
import o6.*;

@RunWith(RobolectricTestRunner.class)
public class ContinuationActionTest {
    @Test
    public void passesDeferredOutcomeToWaiterAndCompleter() {
        var deferred = new Deferred();
        deferred.P("v");
        var waiter = new CompletableJob();
        new ContinuationAction(0, deferred, waiter).g(null);
        // c0 returning false shows the waiter had already ended, so kind 0 completed it from the
        // deferred.
        assertFalse(waiter.c0(new Exception()));
        var completer = new k1.Completer();
        // The two-argument form copies the deferred's value into the completer and returns Unit.
        assertSame(kotlin.Unit.INSTANCE, new ContinuationAction(completer, deferred).g(null));
        assertEquals("v", completer.value);

        // A CancellationException cause cancels the completer. Any other cause becomes its error
        // and leaves it uncancelled.
        var cancelled = new k1.Completer();
        new ContinuationAction(cancelled, new Deferred()).g(new CancellationException());
        assertTrue(cancelled.cancelled);
        var failed = new k1.Completer();
        var cause = new IllegalStateException();
        new ContinuationAction(failed, new Deferred()).g(cause);
        assertSame(cause, failed.error);
        assertFalse(failed.cancelled);
    }

    @Test
    public void resumesAndForgetsWaiters() {
        var resource = new q.WaitableResource();
        var first = new Deferred();
        resource.f.add(first);
        // Kind 5 gets its own copy of the waiters plus the resource. A null cause hands each
        // waiter Unit and empties resource.f.
        new ContinuationAction(5, new ArrayList<>(resource.f), resource).g(null);
        assertSame(kotlin.Unit.INSTANCE, first.f());
        assertTrue(resource.f.isEmpty());
        var failing = new Deferred();
        new ContinuationAction(5, Arrays.asList(failing), resource).g(new Exception());
        // With a non-null cause the waiter is left without a value, so f throws.
        assertThrows(IllegalStateException.class, failing::f);
    }

    @Test
    public void undoesRegistrations() {
        var owner = new m.ListenerOwner();
        var listener = new m.RemovableListener() { };
        owner.b.a.add(listener);
        new ContinuationAction(2, owner, listener).g(null);
        assertTrue(owner.b.a.isEmpty());

        var ran = new ArrayList<String>();
        var handler = new p6.HandlerDispatcher(new Handler(Looper.getMainLooper()));
        var posted = new l0.PostedTask(() -> ran.add("posted"));
        handler.k.post(posted);
        // Kind 4 removes the posted task from the handler before the looper runs, so idling finds
        // nothing to execute and ran stays empty.
        new ContinuationAction(4, handler, posted).g(null);
        ShadowLooper.idleMainLooper();
        assertTrue(ran.isEmpty());

        var jobs = new q.ActiveJobs();
        var job = new Job();
        jobs.jobs.add(job);
        new ContinuationAction(7, jobs, job).g(null);
        assertTrue(jobs.jobs.isEmpty());
    }

    @Test
    public void buildsKeyedConfigOrThrowsOnMissingKey() {
        var id = new UseCase();
        var first = new ConfigOptions();
        first.a.put("k", 1);
        var second = new ConfigOptions();
        second.a.put("k", 2);
        second.a.put("other", 3);
        var map = new HashMap<UseCase, m0.ConfigPair>();
        map.put(id, new m0.ConfigPair(first, second));
        // Kind 3 merges the pair stored for id. The keys of first win, so k stays 1, and other,
        // which only second has, comes in as 3.
        var config = (ConfigOptions) new ContinuationAction(3, map, new CameraInfo()).g(id);
        assertEquals(1, config.a.get("k"));
        assertEquals(3, config.a.get("other"));
        // An id with no map entry is rejected through Kotlin's requireNotNull, which is where the
        // default message comes from.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> new ContinuationAction(3, map, new CameraInfo()).g(new UseCase()));
        assertEquals("Required value was null.", e.getMessage());
    }
}
