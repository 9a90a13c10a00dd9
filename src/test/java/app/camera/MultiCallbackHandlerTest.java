/*
 * Tests MultiCallbackHandler, one class whose integer kind picks the callback role it plays for
 * its target. The roles covered are plugin replies, image hand-off, future bridging, camera
 * shutdown, location checks, Dart-created instances and screen flash. Got flattens every callback
 * into one ordered list, logs reads Robolectric's captured log for a tag, and run yields a
 * handler's k1.Completer future.
 */
package app.camera;

import static app.camera2.FutureUtil.getFuture;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.graphics.PixelFormat;
import android.media.ImageReader;
import android.view.KeyEvent;
import android.view.OrientationEventListener;

import app.platform.MultiHandler;
import camera.impl.*;
import core.CameraRuntime;
import g0.ImageReaderProxy;
import io.flutter.embedding.engine.dart.DartMessenger;
import k1.Completer;

import java.util.*;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;
import n5.*;

@RunWith(RobolectricTestRunner.class)
public class MultiCallbackHandlerTest {
    /**
     * A failed ResultBox adds its exception and error adds "code: message", while notImplemented
     * adds nothing.
     */
    static class Got extends ArrayList<Object> implements NewInstanceCallback, NewInstanceListener, h5.MethodCallResult, ImageSink {
        public void g(t5.ResultBox r) { add(r.value instanceof t5.ResultFailure ? ((t5.ResultFailure) r.value).exception : r.value); }
        public void success(Object v) { add(v); }
        public void notImplemented() { }
        public void error(String code, String msg, Object d) { add(code + ": " + msg); }
        public void d(ImageProxy image) { add(image); }
    }

    static String logs(String tag) {
        String s = "";
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag(tag)) s += l.msg + ";";
        return s;
    }

    static Completer run(int kind, Object target) {
        return (Completer) getFuture(new MultiCallbackHandler(kind, target));
    }

    @Test
    public void keyEventReplyTellsHandled() throws Exception {
        var m = new DartMessenger();
        var got = new ArrayList<Boolean>();
        // Dart replies with nothing, then an empty object, then an object whose handled is a
        // string rather than a boolean.
        for (Object r : new Object[] {null, new JSONObject(), new JSONObject("{handled:'x'}")}) {
            m.dart = (msg, reply) -> reply.reply(r);
            new MultiHandler(new h5.KeyEventChannel(m)).a(new KeyEvent(0, 29), got::add);
        }
        // Each reply reports not handled, and the first KeyEventChannel log entry is an unpack
        // failure.
        assertEquals(asList(false, false, false), got);
        assertTrue(logs("KeyEventChannel").startsWith("Unable to unpack"));
    }

    @Test
    public void pluginRepliesBecomeResults() {
        String[] apis = {"AspectRatioStrategy", "Camera", "Camera2CameraControl", "Camera2CameraInfo",
                "CameraCharacteristics", "CameraCharacteristicsKey", "CameraControl", "CameraInfo", "CameraIntegerRange"};
        for (int k = 20; k <= 28; k++) {
            var got = new Got();
            var h = new MultiCallbackHandler(k, got);
            // A one-element list succeeds with Unit, and a three-element list becomes a
            // PluginError of code, message and details. A non-list reply (null or "x") becomes a
            // channel-error naming apis[k - 20].
            h.reply(asList((Object) null));
            h.reply(asList("c", "m", "d"));
            h.reply(k % 2 == 0 ? null : "x");
            PluginError e = (PluginError) got.get(1), ch = (PluginError) got.get(2);
            assertEquals(asList(kotlin.Unit.INSTANCE, "c", "m", "d", "channel-error"), asList(got.get(0), e.i, e.j, e.k, ch.i));
            assertEquals("Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax."
                    + apis[k - 20] + ".pigeon_newInstance'.", ch.j);
        }
        var ref = new StrongReferenceRemoval();
        ref.i = 42;
        // Kind 18 only logs. Success is silent, but the error reply and the non-list reply each
        // log the identifier, so the message appears twice.
        var h = new MultiCallbackHandler(18, ref);
        h.reply(asList((Object) null));
        h.reply(asList("c", "m", "d"));
        h.reply(null);
        var msg = "Failed to remove Dart strong reference with identifier: 42;";
        assertEquals(msg + msg, logs("PigeonProxyApiRegistrar"));
    }

    /**
     * Fixing acquireNextImage to null leaves the one abstract method that each reader lambda below
     * implements.
     */
    interface Latest extends ImageReaderProxy {
        default ImageProxy acquireNextImage() { return null; }
    }

    @Test
    public void countedImagesAreTakenInArrivalOrder() {
        ImageReader reader = ImageReader.newInstance(4, 4, PixelFormat.RGBA_8888, 3);
        var owner = new ImageOwner(reader);
        var counter = new ImageMetadataMatcher();
        counter.metadata.addAll(asList("m1", "m2"));
        reader.setOnImageAvailableListener(new ImageReaderListener(owner, Runnable::run, new MultiCallbackHandler(2, counter)), null);
        for (int i = 0; i < 2; i++) reader.getSurface().unlockCanvasAndPost(reader.getSurface().lockCanvas(null));
        ShadowLooper.idleMainLooper();
        android.util.Pair<ImageProxy, Object> first = counter.paired.poll(), second = counter.paired.poll();
        // Images pair with metadata in arrival order and counter.k ends at 0. After that,
        // acquireNextImage returns null.
        assertEquals(asList("m1", "m2", 0), asList(first.second, second.second, counter.k));
        assertNotSame(first.first, second.first);
        assertNull(owner.acquireNextImage());
    }

    @Test
    public void availableImageReachesItsTaker() {
        ImageProxy img = () -> { };
        var closed = new IllegalStateException();
        // The readers yield an image, then null, then a thrown IllegalStateException.
        Latest[] readers = {() -> img, () -> null, () -> { throw closed; }};

        var node = new f.CaptureNode();
        var down = new Got();
        node.b = down::add;
        var capture = new MultiCallbackHandler(6, node);
        // No request is set yet, and this null image adds nothing to down.
        capture.a(readers[1]);
        node.a = new f0.ImageCaptureRequest();
        ((f0.ImageCaptureRequest) node.a).a = 7;
        var sink = new Got();
        for (ImageReaderProxy r : readers) {
            capture.a(r);
            new MultiCallbackHandler(0, new ImageForwarder(sink)).a(r);
        }
        // The loop gives down the image first. It then gives a CaptureError for request 7 with
        // code 2 from the null result, and another from the throw, which keeps closed as its
        // cause.
        assertEquals(3, down.size());
        assertSame(img, down.get(0));
        for (int i = 1; i < 3; i++) {
            var e = (f0.CaptureError) down.get(i);
            assertEquals(asList(7, 2, "Failed to acquire latest image", i == 1 ? null : closed),
                    asList(e.a, e.b.code, e.b.getMessage(), e.b.getCause()));
        }
        // The forwarder passes on only the real image, and neither failure escapes. CXCP logs one
        // entry in all.
        assertEquals(asList(img), sink);
        assertEquals("Failed to acquire latest image;", logs("CXCP"));
    }

    @Test
    public void convertsLong() {
        // For this input the result equals 1,500,000 divided by 1000.
        assertEquals(1500L, new MultiCallbackHandler(0, new e1.VideoEncoder()).apply(1_500_000L));
    }

    @Test
    public void futureBridges() {
        o6.CompletableJob job = new o6.CompletableJob(), cancelled = new o6.CompletableJob(), failed = new o6.CompletableJob();
        Completer f = run(0, job), fc = run(0, cancelled), ff = run(0, failed);
        assertFalse(f.done);
        job.P("v");
        cancelled.t(new CancellationException());
        var boom = new Exception();
        failed.c0(boom);
        // A normal end completes the future with null, not "v". Cancellation cancels it, and a
        // failure stores that same exception.
        assertTrue(f.done && f.value == null && f.error == null && fc.cancelled && ff.error == boom);

        var kept = new AtomicReference<Completer>();
        // Kind 4 stores its completer in kept and returns it.
        assertSame(run(4, kept), kept.get());

        var obs = new ObservableValue();
        obs.set = true;
        obs.value = "v";
        Completer fetch = run(5, obs);
        // Kind 5 completes only once the main looper runs, and then carries "v".
        assertFalse(fetch.done);
        ShadowLooper.idleMainLooper();
        assertEquals("v", fetch.value);
    }

    @Test
    public void shutdownReleasesCamerasThenFinishes() {
        CameraRuntime rt = new CameraRuntime(), idle = new CameraRuntime();
        int[] stops = {0};
        rt.n = idle.n = () -> stops[0]++;
        rt.o = new core.Lazy(() -> new RotationState(new OrientationEventListener(RuntimeEnvironment.getApplication()) {
            public void onOrientationChanged(int o) { }
        }));
        idle.o = new core.Lazy(() -> null);
        rt.d = idle.d = Runnable::run;
        var st = (RotationState) rt.o.getValue();
        st.c.put(1, 1);
        st.d = 90;
        var released = new Completer();
        rt.a.b.put("0", () -> released);
        Completer first = run(1, rt), second = run(1, rt);
        // Each shutdown call runs n once, for 2 in all. Rotation entries are cleared and d is
        // reset to -1, b empties while c holds one entry, and neither future is done.
        assertEquals(asList(2, 0, -1, 1, 0), asList(stops[0], st.c.size(), st.d, rt.a.c.size(), rt.a.b.size()));
        assertFalse(first.done || second.done);
        // One release finishes both futures and clears rt.a.d.
        released.a(null);
        assertTrue(first.done && second.done && rt.a.d == null);

        // With no cameras the future is done at once, and idle.o.a() stays false.
        assertTrue(run(1, idle).done);
        assertFalse(idle.o.a());
    }

    static h4.Task task(boolean ok, Object response) {
        return new h4.Task() {
            public boolean b() { return ok; }
            public Object a() { return response; }
        };
    }

    @Test
    public void answersLocationEnabled() {
        var req = new h5.LocationEnabledCheck();
        var got = new Got();
        req.j = got;
        var h = new MultiCallbackHandler(0, req);
        var resp = new e4.LocationSettingsResponse();
        resp.a = new e4.SettingsResult();
        // The outcomes in order: no states gives false, and both flags clear gives false. j set,
        // or i set alone, gives true. A null response and an h4.TaskCompletionSource each give the
        // disabled-services error.
        h.c(task(true, resp));
        e4.LocationStates states = resp.a.j = new e4.LocationStates();
        h.c(task(true, resp));
        states.j = true;
        h.c(task(true, resp));
        states.j = false;
        states.i = true;
        h.c(task(true, resp));
        h.c(task(true, null));
        h.c(new h4.TaskCompletionSource());
        var off = "LOCATION_SERVICES_DISABLED: The location services are disabled.";
        assertEquals(asList(false, false, true, true, off, off), got);
    }

    @Test
    public void createsInstancesOrRepliesError() {
        var api = new PluginApi();
        api.registrar = new Registrar();
        var got = new ArrayList<Object>();
        // Kind 19 takes a lone identifier and kind 0 takes three values. The repeated 5 trips
        // InstanceManager.register's duplicate check, and [7, 5, 1] also fails.
        for (List<Long> m : asList(asList(5L), asList(5L), asList(6L, 1L, 3L), asList(7L, 5L, 1L))) {
            new MultiCallbackHandler(m.size() == 1 ? 19 : 0, api).onMessage(m, got::add);
        }
        assertEquals(asList((Object) null), got.get(0));
        assertEquals(got.get(0), got.get(2));
        for (int i = 1; i < 4; i += 2) {
            // An error reply lists the exception's simple name, its toString, and a string holding
            // the cause and stack trace.
            assertTrue(("" + got.get(i)).matches("(?s)\\[IllegalArgumentException, java.lang.IllegalArgumentException: .+, "
                    + "Cause: null, Stacktrace: java.lang.IllegalArgumentException.+"));
        }
    }

    @Test
    public void screenFlashAppliesUnderLock() {
        var w = new m0.ScreenFlashWrapper();
        var held = new ArrayList<Boolean>();
        w.d = () -> held.add(Thread.holdsLock(w.b));
        var h = new MultiCallbackHandler(0, w);
        h.e();
        h.e();
        // Only the first e() applies, inside w.b's lock. The second finds no pending listener and
        // logs instead.
        assertEquals(asList(true), held);
        assertEquals("apply: pendingListener is null!;", logs("ScreenFlashWrapper"));
    }

    @Test
    public void lastLocationFailureReportsCode2() {
        var codes = new ArrayList<Integer>();
        // A failed last-location lookup reports code 2.
        new MultiCallbackHandler(0, (g3.LocationErrorCallback) codes::add).f(new Exception());
        assertEquals(asList(2), codes);
    }
}
