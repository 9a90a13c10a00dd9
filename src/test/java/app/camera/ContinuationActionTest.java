package app.camera;

import static org.junit.Assert.*;

import android.os.Handler;
import android.os.Looper;

import camera.impl.v2_2;

import g0.c0_2;
import g0.d3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CancellationException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ContinuationActionTest {
    @Test
    public void passesDeferredOutcomeToWaiterAndCompleter() {
        o6.f0_2 deferred = new o6.f0_2();
        deferred.P("v");
        o6.r_2 waiter = new o6.r_2();
        new ContinuationAction(0, deferred, waiter).g(null);
        assertFalse(waiter.c0(new Exception()));
        k1.i_2 completer = new k1.i_2();
        assertSame(t5.l_2.a, new ContinuationAction(completer, deferred).g(null));
        assertEquals("v", completer.value);

        k1.i_2 cancelled = new k1.i_2();
        new ContinuationAction(cancelled, new o6.f0_2()).g(new CancellationException());
        assertTrue(cancelled.cancelled);
        k1.i_2 failed = new k1.i_2();
        IllegalStateException cause = new IllegalStateException();
        new ContinuationAction(failed, new o6.f0_2()).g(cause);
        assertSame(cause, failed.error);
        assertFalse(failed.cancelled);
    }

    @Test
    public void resumesAndForgetsWaiters() {
        q.a2_2 resource = new q.a2_2();
        o6.f0_2 first = new o6.f0_2();
        resource.f.add(first);
        new ContinuationAction(5, new ArrayList<>(resource.f), resource).g(null);
        assertSame(t5.l_2.a, first.f());
        assertTrue(resource.f.isEmpty());
        o6.f0_2 failing = new o6.f0_2();
        new ContinuationAction(5, Arrays.asList(failing), resource).g(new Exception());
        assertThrows(IllegalStateException.class, failing::f);
    }

    @Test
    public void undoesRegistrations() {
        m.g_2 owner = new m.g_2();
        m.f_2 listener = new m.f_2() { };
        owner.b.a.add(listener);
        new ContinuationAction(2, owner, listener).g(null);
        assertTrue(owner.b.a.isEmpty());

        List<String> ran = new ArrayList<>();
        p6.d_2 handler = new p6.d_2(new Handler(Looper.getMainLooper()));
        l0.f_2 posted = new l0.f_2(() -> ran.add("posted"));
        handler.k.post(posted);
        new ContinuationAction(4, handler, posted).g(null);
        ShadowLooper.idleMainLooper();
        assertTrue(ran.isEmpty());

        q.i3_2 jobs = new q.i3_2();
        o6.n1_2 job = new o6.n1_2();
        jobs.w_3.add(job);
        new ContinuationAction(7, jobs, job).g(null);
        assertTrue(jobs.w_3.isEmpty());
    }

    @Test
    public void buildsKeyedConfigOrThrowsOnMissingKey() {
        v2_2 id = new v2_2();
        d3 first = new d3();
        first.a.put("k", 1);
        d3 second = new d3();
        second.a.put("k", 2);
        second.a.put("other", 3);
        HashMap<v2_2, m0.e_2> map = new HashMap<>();
        map.put(id, new m0.e_2(first, second));
        d3 config = (d3) new ContinuationAction(3, map, new c0_2()).g(id);
        assertEquals(1, config.a.get("k"));
        assertEquals(3, config.a.get("other"));
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> new ContinuationAction(3, map, new c0_2()).g(new v2_2()));
        assertEquals("Required value was null.", e.getMessage());
    }
}
