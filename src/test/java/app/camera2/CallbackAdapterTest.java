/*
 * Exercises CallbackAdapter, a single class whose integer kind or constructor arguments pick the
 * role it plays. The roles covered are future reply callbacks, camera provider start failure,
 * video recording and encoder callbacks, database results, telemetry sending, a creation guard,
 * JPEG length trimming, listener unregistering, a one-shot delegate and a checked flow. Each test
 * builds only the objects its role touches, calls the adapter directly and asserts the resulting
 * state. The test class is its own coroutine continuation, so create and collect can be called
 * from plain JUnit methods.
 */
package app.camera2;

import static org.junit.Assert.*;

import android.os.*;
import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk;
import api.ApiOptions;
import camera.registry.Key;
import cameraprovider.*;
import core.*;
import futures.CompletedFuture;
import java.util.*;
import kotlin.Unit;
import kotlin.coroutines.*;
import kotlinx.coroutines.flow.FlowCollector;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;
import plugin.MethodResult;
import registry.ListenerHost;
import tasks.TaskCompletion;
import telemetry.TelemetryRecord;
import telemetryclient.*;
import video.*;

@RunWith(RobolectricTestRunner.class)
public class CallbackAdapterTest implements Continuation<Object> {
    /**
     * An empty context is enough for this object to be passed wherever a Continuation is required.
     */
    public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }

    public void resumeWith(Object r) { }

    @Test
    public void futureRepliesByKind() {
        var got = new ArrayList<Object>();
        // Only the first element of each reply is kept, so every kind must reply with a List.
        ReplyCallback cb = m -> got.add(((List<?>) m).get(0));
        for (int k = 0; k < 6; k++) {
            new CallbackAdapter(k, cb).onSuccess(k == 5 ? 7 : "v");
            new CallbackAdapter(k, cb).onFailure(new CanceledOperationException());
            new CallbackAdapter(k, cb).onFailure(new IllegalStateException());
        }
        var s = new StringBuilder();
        got.forEach(o -> s.append(String.valueOf(o).charAt(0)));
        // Read in threes: kinds 0, 1 and 4 give n, C, I; kind 2 gives n, n, I; kind 3 forwards v,
        // then n, I; kind 5 forwards 7, then n, I.
        assertEquals("nCInCInnIvnInCI7nI", s.toString());
        // Index 15 is 5 × 3, the success reply of kind 5, which must arrive as Long 7 rather than
        // Integer 7.
        assertEquals(7L, got.get(15));
    }

    @Test
    public void failedStartShutsProviderDown() throws Exception {
        var p = new CameraProviderImpl();
        var unbound = new ArrayList<Thread>();
        p.state = "bound";
        // The registry callback records its thread, so the test can require it to run on the main
        // looper thread rather than on the failing thread.
        p.registry.entries.put(new Key(), () -> unbound.add(Thread.currentThread()));
        var rt = new CameraRuntime();
        ListenerEntry mine = new ListenerEntry(), other = new ListenerEntry();
        mine.listener = p;
        rt.listenerList.entries.addAll(List.of(mine, other));
        Runnable retry = () -> { };
        rt.handler.postDelayed(retry, "retry_token", 1000);
        p.cameraRuntime = rt;
        p.initializeFuture = CompletedFuture.EMPTY;
        p.cameraInfoMap.put("0", p);
        p.cameraIdSet.add("0");
        var a = new CallbackAdapter(25, p);
        var e = new Exception();
        var t = new Thread(() -> a.onFailure(e));
        t.start();
        while (t.isAlive()) ShadowLooper.idleMainLooper();
        assertEquals(List.of(Looper.getMainLooper().getThread()), unbound);
        assertEquals(List.of(other), rt.listenerList.entries);
        assertFalse(rt.handler.hasCallbacks(retry));
        assertEquals(5, rt.initState);
        assertSame(CompletedFuture.EMPTY, p.shutdownFuture);
        assertTrue(p.initializeFuture == null && p.cameraRuntime == null);
        assertTrue(p.cameraInfoMap.isEmpty() && p.cameraIdSet.isEmpty());

        // With initState 2, the failure must throw IllegalStateException instead of shutting down.
        rt.initState = 2;
        p.cameraRuntime = rt;
        assertThrows(IllegalStateException.class, () -> a.onFailure(e));
        // State 3 takes a path that stops a live scheduler thread, so one is started before the
        // failure.
        rt.initState = 3;
        rt.schedulerThread = new HandlerThread("s");
        rt.schedulerThread.start();
        rt.n = () -> { };
        rt.o = new Lazy(() -> null);
        rt.d = Runnable::run;
        p.cameraRuntime = rt;
        a.onFailure(e);
        // The bounded join makes a scheduler thread that was not quit fail the next assertion
        // instead of hanging the test.
        rt.schedulerThread.join(5000);
        assertFalse(rt.schedulerThread.isAlive());
        var f = (k1.Completer) p.shutdownFuture;
        assertTrue(f.done);
        // A repeat failure on the same runtime must keep the shutdown future that already exists.
        p.cameraRuntime = rt;
        a.onFailure(e);
        assertSame(f, p.shutdownFuture);
    }

    @Test
    public void encodingsEndFinishRecordingOrReleaseSession() {
        var rec = new VideoRecorder();
        Recording ok = new Recording(), none = new Recording(), bad = new Recording(), done = new Recording();
        rec.activeRecording = ok;
        var t = new Exception();
        rec.pendingErrorCode = 2;
        rec.pendingErrorCause = t;
        var a = new CallbackAdapter(27, rec);
        a.onSuccess(null);
        assertTrue(ok.errorCode == 2 && ok.errorCause == t);
        rec.activeRecording = none;
        // With no video output, the failure ends the recording with code 8; once videoOutput is
        // set, the same failure gives code 6 and keeps the cause.
        a.onFailure(t);
        rec.activeRecording = bad;
        rec.videoOutput = "out";
        a.onFailure(t);
        assertTrue(none.errorCode == 8 && bad.errorCode == 6 && bad.errorCause == t);
        done.isFinalized = true;
        rec.activeRecording = done;
        // A recording that is already finalized stays as the active one.
        a.onFailure(t);
        assertSame(done, rec.activeRecording);
        rec.activeRecording = null;
        assertThrows(IllegalStateException.class, () -> a.onFailure(t));

        var s = new EncoderSession();
        // Kind 7 wraps an encoder session instead, and a failure releases it.
        new CallbackAdapter(7, s).onFailure(t);
        assertTrue(s.released);
    }

    @Test
    public void relaysDatabaseOutcome() {
        var got = new ArrayList<Object>();
        var a = new CallbackAdapter(0, new MethodResult() {
            public void success(Object r) { got.add(r); }

            public void error(String c, String m, Object d) { got.add(c + m + d); }
        });
        // The result passes through unchanged, and code, message and details of the error must
        // concatenate to sqlite_errormd.
        a.onResult(1);
        a.onError("d", "m");
        assertEquals(List.of(1, "sqlite_errormd"), got);
    }

    @Test
    public void sendsTelemetryOneWay() {
        var sent = new ArrayList<String>();
        var c = new TelemetryClient();
        c.service = new TelemetryService("tel", new Binder() {
            protected boolean onTransact(int code, Parcel d, Parcel reply, int flags) {
                d.enforceInterface("tel");
                String flag = d.dataAvail() > 0 ? "" + d.readInt() : "?";
                sent.add(flag + code + flags + (d.dataAvail() > 0 ? d.readInt() + d.readString() : ""));
                return true;
            }
        });
        var r = new TelemetryRecord();
        r.data = "x";
        var done = new TaskCompletion();
        new CallbackAdapter(0, r).accept(c, done);
        new CallbackAdapter(0, null).accept(c, new TaskCompletion());
        // Trace: a record is sent as marker 1, code 1 and flags 1 (IBinder.FLAG_ONEWAY), then int
        // 0 and data x, giving 1110x; a null record sends only marker 0, giving 011.
        assertEquals(List.of("1110x", "011"), sent);
        assertTrue(done.task.done);
    }

    @Test
    public void creationGuardRunsInOrderOnce() {
        var g = new CallbackAdapter(new CreationRequest());
        // create must run first and only once; a second create, a repeated markCreated, or
        // markCreated on a fresh guard each throw NullPointerException.
        g.create(this);
        assertThrows(NullPointerException.class, () -> g.create(this));
        g.markCreated();
        assertThrows(NullPointerException.class, g::markCreated);
        assertThrows(NullPointerException.class, new CallbackAdapter(new CreationRequest())::markCreated);
    }

    @Test
    public void findJpegEndTrimsOnlyWhenQuirkApplies() {
        byte[] jpg = {-1, -40, -1, -32, 0, 4, 0, 0, -1, -38, 0, 2, 17, -1, -39, 0, 0};
        var q = new CallbackAdapter(10, new LargeJpegImageQuirk());
        assertEquals(17, q.findJpegEnd(jpg));
        // Past the size limit, trimming applies with no listed device: the 10000001-byte copy ends
        // at 15.
        assertEquals(15, q.findJpegEnd(Arrays.copyOf(jpg, 10000001)));
        ShadowBuild.setBrand("SAMSUNG");
        // The lower-case model must still match the upper-case SM-T1 entry for trimming to apply.
        ShadowBuild.setModel("sm-t1");
        LargeJpegImageQuirk.a.add("SM-T1");
        try {
            // On the listed device the two trailing bytes are dropped, giving 15, while a null
            // quirk keeps all 17.
            assertEquals(15, q.findJpegEnd(jpg));
            assertEquals(17, new CallbackAdapter(10, null).findJpegEnd(jpg));
            assertEquals(14, q.findJpegEnd(Arrays.copyOf(jpg, 14)));
            assertEquals(5, q.findJpegEnd(new byte[] {-1, -40, -1, -32, 0}));
            assertEquals(7, q.findJpegEnd(new byte[] {-1, -40, 0, -38, -1, -39, 0}));
        } finally {
            // The device list is static, so clearing it keeps later tests off the listed-device
            // path.
            LargeJpegImageQuirk.a.clear();
        }
    }

    @Test
    public void unregisterKeepsFlaggedListeners() {
        var host = new ListenerHost();
        RegisteredListener kept = new RegisteredListener(), gone = new RegisteredListener();
        kept.keepRegistered = true;
        host.listeners.addAll(List.of(kept, gone));
        var a = new CallbackAdapter(host, new ApiOptions());
        a.unregister(kept);
        a.unregister(gone);
        assertEquals(List.of(kept), host.listeners);
    }

    @Test
    public void delegateIsSetOnce() {
        var f = new CallbackAdapter(3, true);
        // get before any delegate throws IllegalStateException; setDelegate then works once, and a
        // second call throws.
        assertThrows(IllegalStateException.class, f::get);
        CallbackAdapter.setDelegate(f, () -> "v");
        assertEquals("v", f.get());
        assertThrows(IllegalStateException.class, () -> CallbackAdapter.setDelegate(f, () -> "w"));
    }

    @Test
    public void flowEmitsAndReleasesCheckedSink() {
        var got = new ArrayList<Object>();
        var sink = new FlowCollector[1];
        var flow = new CallbackAdapter((s, c) -> {
            sink[0] = s;
            s.emit("a", c);
            s.emit("b", c);
            throw new IllegalArgumentException();
        });
        // ArrayList.add always returns true, so the collector always answers Unit.
        FlowCollector collector = (v, c) -> got.add(v) ? Unit.INSTANCE : null;
        assertThrows(IllegalArgumentException.class, () -> flow.collect(collector, this));
        assertEquals(List.of("a", "b"), got);
        // The captured sink refuses to emit once collection has ended with the body's exception.
        assertThrows(IllegalStateException.class, () -> sink[0].emit("c", this));
    }
}
