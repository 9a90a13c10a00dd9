/*
 * Exercises MultiHandler, whose kind number or constructor arguments select one of many callback
 * roles. The roles covered are video encoder callbacks for a recorder, surface processor node
 * results, flow operators, key event forwarding, share method calls, typeface results, capture
 * session state fan-out, camera opening and status dispatch. The video tests share an object graph
 * built by setup, which keeps the recorder in r and the encoder session in p so later assertions
 * can read them. Every callback writes into the shared got list, and the class also serves as the
 * continuation for flow collection.
 */
package app.platform;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static x0.RecorderState.*;

import android.graphics.*;
import android.hardware.camera2.*;
import android.os.*;
import android.view.*;
import app.camera.*;
import camera.processing.ResourceHandle;
import camera.video.*;
import java.util.*;
import java.util.concurrent.*;
import kotlin.coroutines.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;
import x0.*;
import a1.*;
import b2.*;

@RunWith(RobolectricTestRunner.class)
public class MultiHandlerTest implements Continuation<Object> {
    /**
     * JUnit creates a fresh instance for every test, so each test starts with an empty list;
     * collect also clears it.
     */
    List<Object> got = new ArrayList<>();
    android.app.Application app = RuntimeEnvironment.getApplication();
    VideoRecorder r;
    VideoEncoderSession p;

    /**
     * The recorder gets an executor that runs tasks on the calling thread. The encoder session
     * gets the given mode, a real Surface, and an encoder with a format and info. Encoder session
     * and session are then wrapped as kind 26.
     */
    MultiHandler setup(RecorderState state, int mode) {
        var s = new VideoSession();
        s.source = new camera.impl.VideoSource();
        r = s.g = new VideoRecorder();
        r.d = Runnable::run;
        r.l = state;
        p = r.c0 = new VideoEncoderSession();
        p.g = mode;
        p.e = new Surface(new SurfaceTexture(0));
        p.d = new e1.VideoEncoder();
        p.d.d = new android.media.MediaFormat();
        p.d.g = new e1.VideoEncoderInfo() { public Object c() { return "info"; } };
        return new MultiHandler(26, p, s);
    }

    RecordingRecord rec() {
        var g = new RecordingRecord();
        g.listener = got::add;
        return g;
    }

    @Test
    public void setupSuccess() {
        var h = setup(CONFIGURING, 4);
        // A null encoder must be accepted without error; the state checked next comes from the
        // real encoder that follows.
        h.t(null);
        h.t(p.d);
        // From CONFIGURING, the recorder ends up holding the encoder, its info and the encoder
        // surface, and moves to IDLING.
        assertEquals(List.of(p.d, "info", p.e, IDLING), List.of(r.G, r.k.value, r.C, r.l));
        h = setup(PENDING_PAUSED, 1);
        // In PENDING_PAUSED with mode 1, the record placed in r.p is expected in r.r, C stays null
        // and the encoder is paused.
        var g = r.p = rec();
        h.t(p.d);
        assertTrue(r.C == null && r.r == g && r.l == PAUSED && p.d.paused);
        h = setup(RECORDING, 4);
        r.r = rec();
        // An active persistent record with a resume event pending makes the encoder start, clears
        // the flag and sends a ResumeEvent to the listener.
        r.r.persistent = r.resumeEventPending = true;
        h.t(p.d);
        assertTrue(p.d.started && !r.resumeEventPending && got.get(0) instanceof ResumeEvent);
    }

    @Test
    public void setupFailure() {
        var h = setup(PENDING_RECORDING, 4);
        r.p = rec();
        h.n(new Exception());
        ShadowLooper.idleMainLooper();
        assertSame(p, r.c0);
        // Each pass advances the main looper clock by one second; after three passes, the
        // session's e is expected to read 3.
        for (int i = 0; i < 3; i++) ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(3, ((VideoSession) h.secondary).e);
        // The next failure moves the recorder to ERROR, sets streamId to -1, clears r.p and sends
        // 7 to the record's listener.
        h.n(new Exception());
        assertTrue(r.l == ERROR && r.streamId == -1 && r.p == null);
        assertEquals(List.of(7), got);
        r.l = STOPPING;
        // A failure reported while STOPPING is expected to raise AssertionError.
        assertThrows(AssertionError.class, () -> h.n(new Exception()));
    }

    @Test
    public void encoderRelease() {
        for (boolean pending : new boolean[] {true, false}) {
            var h = setup(CONFIGURING, 4);
            h.t(p.d);
            r.l = RESETTING;
            // An unfinished FutureTask or an already completed future picks the case; the encoder
            // is released only when the future is unfinished.
            r.releaseFuture = pending ? new FutureTask<>(() -> null) : CompletableFuture.completedFuture(null);
            p.j.a(p.d);
            assertEquals(pending, p.d.released);
            // In both cases the recorder stores p in e0, clears C and returns to CONFIGURING.
            assertTrue(r.e0 == p && r.C == null && r.l == CONFIGURING);
            var next = r.c0 = new VideoEncoderSession();
            next.d = new e1.VideoEncoder();
            next.d.d = p.d.d;
            next.d.g = p.d.g;
            // A new kind 26 handler on the same session accepts the next encoder once; a second
            // delivery throws IllegalStateException.
            var again = new MultiHandler(26, next, h.secondary);
            again.t(next.d);
            assertSame(next.d, r.G);
            assertThrows(IllegalStateException.class, () -> again.t(next.d));
        }
    }

    @Test
    public void surfaceNodes() {
        var node = new r0.DualSurfaceProcessorNode();
        node.executor = Runnable::run;
        node.processor = got::add;
        var holder = new camera.impl.ProcessorNodeHolder();
        holder.i = node;
        var cfg = new q0.OutputConfig();
        cfg.f = 2;
        var dual = new ShareLauncher();
        dual.processorNode = node;
        var h = new MultiHandler(6, cfg, holder);
        var h8 = new MultiHandler(8, cfg, dual);
        ResourceHandle a = new ResourceHandle(), b = new ResourceHandle(), c = new ResourceHandle(), d = new ResourceHandle();
        h.t(a);
        h8.t(b);
        // With the node's e flag set, later handles are closed and never reach the processor, for
        // both kinds.
        node.e.set(true);
        h.t(c);
        h8.t(d);
        assertEquals(List.of(a, b), got);
        assertTrue(!a.closed.get() && c.closed.get() && d.closed.get());
        // Each cancellation is logged under SurfaceProcessorNode; changing f between the two calls
        // changes the target named in the second message.
        h.n(new CancellationException());
        cfg.f = 3;
        h.n(new CancellationException());
        var logs = ShadowLog.getLogsForTag("SurfaceProcessorNode");
        assertEquals(android.util.Log.DEBUG, logs.get(0).type);
        assertTrue(logs.get(1).msg.endsWith("Target: PREVIEW|VIDEO_CAPTURE"));
    }

    public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }

    public void resumeWith(Object o) {}

    /**
     * It returns the shared got list itself, so each result must be asserted before the next
     * collect clears it.
     */
    List<Object> collect(MultiHandler flow) {
        got.clear();
        flow.collect((v, c) -> got.add(v), this);
        return got;
    }

    @Test
    public void flowOperators() {
        var tens = new MultiHandler(0, new ValuesFlow(1, 2, 3), (ValueTransform) v -> (int) v * 10);
        assertEquals(List.of(10, 20, 30), collect(tens));
        // Kind 13 runs the start action before upstream, so 0 comes before 10, 20, 30.
        assertEquals(List.of(0, 10, 20, 30), collect(new MultiHandler(13, (FlowStartAction) (c, k) -> c.emit(0, k), tens)));
        var cause = new RuntimeException();
        var failing = new MultiHandler(13, (FlowStartAction) (c, k) -> { c.emit(0, k); throw cause; }, tens);
        // The start action emits 0 and throws before upstream begins; kind 14 passes the cause to
        // the handler, which emits it, giving 0 then cause.
        assertEquals(List.of(0, cause), collect(new MultiHandler(14, failing, (FlowErrorHandler) (c, e, k) -> c.emit(e, k))));
        // Only consecutive equal values are dropped, so 1, 1, 2, 1 gives 1, 2, 1.
        assertEquals(List.of(1, 2, 1), collect(new MultiHandler(new ValuesFlow(1, 1, 2, 1), Objects::equals)));
        assertEquals(List.of(10), collect(new MultiHandler(16, tens, (ValuePredicate) v -> (int) v < 20)));
        var foreign = new MultiHandler(13, (FlowStartAction) (c, k) -> { throw new s6.FlowAbortedException(c); }, tens);
        // A FlowAbortedException thrown upstream must propagate out of a kind 16 collection, even
        // though its predicate accepts every value.
        assertThrows(s6.FlowAbortedException.class, () -> collect(new MultiHandler(16, foreign, (ValuePredicate) v -> true)));
    }

    @Test
    public void keyEvents() {
        var m = new io.flutter.embedding.engine.dart.DartMessenger();
        // handled is true only for the second message sent, so the order in told shows each reply
        // reaching the callback of its own event.
        m.dart = (msg, reply) -> reply.reply(new org.json.JSONObject(Map.of("handled", got.add(msg) && got.size() == 2)));
        var h = new MultiHandler(new h5.KeyEventChannel(m));
        var told = new ArrayList<Boolean>();
        h.a(new KeyEvent(0, KeyEvent.KEYCODE_A), told::add);
        h.a(new KeyEvent(1, KeyEvent.KEYCODE_A), told::add);
        // Action 2 is KeyEvent.ACTION_MULTIPLE; it is answered false and no message is sent, which
        // is why got ends with two entries.
        h.a(new KeyEvent(0, 0, 2, 0, 0), told::add);
        assertEquals(List.of(false, true, false), told);
        assertEquals(2, got.size());
        assertTrue(((Map) got.get(0)).entrySet().containsAll(Map.of("type", "keydown", "keymap", "android",
                "codePoint", 97, "character", "a", "keyCode", KeyEvent.KEYCODE_A).entrySet()));
    }

    /**
     * Each reply prefixes its output with its own toString, so the log shows which result object
     * received which answer.
     */
    class Reply implements h5.MethodCallResult {
        public void success(Object v) { got.add(this + ":" + v); }
        public void notImplemented() { got.add(this + "-"); }
        public void error(String c, String m, Object d) { got.add(this + c); }
    }

    @Test
    public void shareCalls() {
        var share = new ShareLauncher();
        share.c = app;
        var plugin = new v4.SharePluginState();
        Reply first = new Reply(), other = new Reply(), failed = new Reply();
        var h = new MultiHandler(share, plugin);
        h.onMethodCall(new MethodCall("share", Map.of()), first);
        // The unknown method is answered not implemented, and other then also receives the same
        // success value that first got.
        h.onMethodCall(new MethodCall("x", Map.of()), other);
        share.c = null;
        h.onMethodCall(new MethodCall("share", Map.of()), failed);
        var gone = ":dev.fluttercommunity.plus/share/unavailable";
        assertEquals(List.of(first + gone, other + "-", other + gone, failed + "Share failed"), got);
        assertTrue(plugin.j.get() && plugin.i == null);
        assertThrows(IllegalArgumentException.class, () -> h.onMethodCall(new MethodCall("share", 1), first));
    }

    @Test
    public void typefaceResult() {
        var h = new MultiHandler(0, new n5.FontRequestCallback() {
            public void onTypefaceRetrieved(Typeface t) { got.add(t); }
            public void onTypefaceRequestFailed(int s) { got.add(s); }
        }, new k0.HandlerExecutor());
        var res = new u1.FontLoadResult();
        res.a = Typeface.DEFAULT;
        h.onTypefaceLoaded(res);
        res.b = -3;
        // Setting b to -3 selects the failure callback with -3, even though a still holds a
        // typeface.
        h.onTypefaceLoaded(res);
        // Both callbacks go through the handler executor, so nothing arrives until the main looper
        // idles.
        assertTrue(got.isEmpty());
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(Typeface.DEFAULT, -3), got);
    }

    @Test
    public void sessionState() {
        var h = new MultiHandler(4);
        var cb = new CameraCaptureSession.StateCallback() {
            public void onConfigured(CameraCaptureSession s) { got.add(s); }
            public void onConfigureFailed(CameraCaptureSession s) { got.add(1); }
            public void onClosed(CameraCaptureSession s) { got.add(2); }
        };
        ((n6.AtomicRef) h.secondary).a = List.of(cb, cb);
        h.notifyClosed("0");
        h.notifyConfigured("0");
        h.notifyConfigureFailed("0");
        // Each notification reaches both list entries in order, and onConfigured receives the
        // handler's primary object as its session.
        assertEquals(List.of(2, 2, h.primary, h.primary, 1, 1), got);
    }

    @Test
    public void openCamera() throws Exception {
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        var provider = new s5.CameraManagerProvider();
        provider.c = app;
        var compat = new w.CameraHandlerHolder();
        compat.b = new Handler(Looper.getMainLooper());
        new MultiHandler(provider, compat).openCamera("0", new CameraDevice.StateCallback() {
            public void onOpened(CameraDevice d) { got.add(d.getId()); }
            public void onDisconnected(CameraDevice d) { }
            public void onError(CameraDevice d, int e) { }
        });
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("0"), got);
        // The open is wrapped in a trace section named after the camera id.
        assertEquals("[Camera-0#openCamera]", ShadowTrace.getPreviousSections() + "");
    }

    @Test
    public void dispatchStatus() {
        var h = new MultiHandler(10);
        Map results = (Map) h.primary, tasks = (Map) h.secondary;
        h4.TaskCompletionSource on = new h4.TaskCompletionSource(), off = new h4.TaskCompletionSource();
        tasks.put(on, true);
        tasks.put(off, false);
        results.put("r", false);
        var s = new com.google.android.gms.common.api.Status();
        // While results is non-empty, these two dispatches fail on with a StatusException holding
        // s and leave off pending.
        h.dispatchStatus(false, s);
        h.dispatchStatus(true, s);
        assertTrue(((q3.StatusException) on.error).a == s && !off.done);
        results.clear();
        h.dispatchStatus(true, s);
        assertTrue(off.done);
        // After c(on) on a kind 0 handler wrapping h, only off remains in the task map.
        new MultiHandler(0, on, h).c(on);
        assertEquals(Set.of(off), tasks.keySet());
    }
}
