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
import g0.p1_2;
import io.flutter.embedding.engine.dart.DartMessenger;
import k1.i_2;

import java.util.*;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MultiCallbackHandlerTest {
    static class Got extends ArrayList<Object> implements n5.u_2, n5.v_2, h5.k_2, ImageSink {
        public void g(t5.g_2 r) { add(r.value instanceof t5.f_2 ? ((t5.f_2) r.value).exception : r.value); }
        public void a(Object v) { add(v); }
        public void b() { }
        public void c(String code, String msg, Object d) { add(code + ": " + msg); }
        public void d(s1_2 image) { add(image); }
    }

    static String logs(String tag) {
        String s = "";
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag(tag)) s += l.msg + ";";
        return s;
    }

    static i_2 run(int kind, Object target) {
        return (i_2) getFuture(new MultiCallbackHandler(kind, target));
    }

    @Test
    public void keyEventReplyTellsHandled() throws Exception {
        DartMessenger m = new DartMessenger();
        List<Boolean> got = new ArrayList<>();
        for (Object r : new Object[] {new JSONObject("{handled:true}"), null, new JSONObject(), new JSONObject("{handled:'x'}")}) {
            m.dart = (msg, reply) -> reply.C(r);
            new MultiHandler(new h5.b_2(m)).a(new KeyEvent(0, 29), got::add);
        }
        assertEquals(asList(true, false, false, false), got);
        assertTrue(logs("KeyEventChannel").startsWith("Unable to unpack"));
    }

    @Test
    public void pluginRepliesBecomeResults() {
        String[] apis = {"AspectRatioStrategy", "Camera", "Camera2CameraControl", "Camera2CameraInfo",
                "CameraCharacteristics", "CameraCharacteristicsKey", "CameraControl", "CameraInfo", "CameraIntegerRange"};
        for (int k = 20; k <= 28; k++) {
            Got got = new Got();
            MultiCallbackHandler h = new MultiCallbackHandler(k, got);
            h.C(asList((Object) null));
            h.C(asList("c", "m", "d"));
            h.C(k % 2 == 0 ? null : "x");
            n5.n_2 e = (n5.n_2) got.get(1), ch = (n5.n_2) got.get(2);
            assertEquals(asList(t5.l_2.a, "c", "m", "d", "channel-error"), asList(got.get(0), e.i, e.j, e.k, ch.i));
            assertEquals("Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax."
                    + apis[k - 20] + ".pigeon_newInstance'.", ch.j);
        }
        n5.x_2 ref = new n5.x_2();
        ref.i = 42;
        MultiCallbackHandler h = new MultiCallbackHandler(18, ref);
        h.C(asList((Object) null));
        h.C(asList("c", "m", "d"));
        h.C(null);
        String msg = "Failed to remove Dart strong reference with identifier: 42;";
        assertEquals(msg + msg, logs("PigeonProxyApiRegistrar"));
    }

    interface Latest extends p1_2 {
        default s1_2 acquireNextImage() { return null; }
    }

    @Test
    public void countedImagesAreTakenInArrivalOrder() {
        ImageReader reader = ImageReader.newInstance(4, 4, PixelFormat.RGBA_8888, 3);
        ImageOwner owner = new ImageOwner(reader);
        x1_2 counter = new x1_2();
        counter.metadata.addAll(asList("m1", "m2"));
        reader.setOnImageAvailableListener(new ImageReaderListener(owner, Runnable::run, new MultiCallbackHandler(2, counter)), null);
        for (int i = 0; i < 2; i++) reader.getSurface().unlockCanvasAndPost(reader.getSurface().lockCanvas(null));
        ShadowLooper.idleMainLooper();
        android.util.Pair<s1_2, Object> first = counter.paired.poll(), second = counter.paired.poll();
        assertEquals(asList("m1", "m2", 0), asList(first.second, second.second, counter.k));
        assertNotSame(first.first, second.first);
        assertNull(owner.acquireNextImage());
    }

    @Test
    public void availableImageReachesItsTaker() {
        s1_2 img = () -> { };
        IllegalStateException closed = new IllegalStateException();
        Latest[] readers = {() -> img, () -> null, () -> { throw closed; }};

        f.c_2 node = new f.c_2();
        Got down = new Got();
        node.b = down::add;
        MultiCallbackHandler capture = new MultiCallbackHandler(6, node);
        capture.a(readers[1]);
        node.a = new f0.o_2();
        ((f0.o_2) node.a).a = 7;
        Got sink = new Got();
        for (p1_2 r : readers) {
            capture.a(r);
            new MultiCallbackHandler(0, new w0_2(sink)).a(r);
        }
        assertEquals(3, down.size());
        assertSame(img, down.get(0));
        for (int i = 1; i < 3; i++) {
            f0.e_2 e = (f0.e_2) down.get(i);
            assertEquals(asList(7, 2, "Failed to acquire latest image", i == 1 ? null : closed),
                    asList(e.a, e.b.code, e.b.getMessage(), e.b.getCause()));
        }
        assertEquals(asList(img), sink);
        assertEquals("Failed to acquire latest image;", logs("CXCP"));
    }

    @Test
    public void convertsLong() {
        assertEquals(1500L, new MultiCallbackHandler(0, new e1.x_2()).apply_2(1_500_000L));
    }

    @Test
    public void futureBridges() {
        o6.r_2 job = new o6.r_2(), cancelled = new o6.r_2(), failed = new o6.r_2();
        i_2 f = run(0, job), fc = run(0, cancelled), ff = run(0, failed);
        assertFalse(f.done);
        job.P("v");
        cancelled.t(new CancellationException());
        Exception boom = new Exception();
        failed.c0(boom);
        assertTrue(f.done && f.value == null && f.error == null && fc.cancelled && ff.error == boom);

        AtomicReference<i_2> kept = new AtomicReference<>();
        assertSame(run(4, kept), kept.get());

        q2_2 obs = new q2_2();
        obs.set = true;
        obs.value = "v";
        i_2 fetch = run(5, obs);
        assertFalse(fetch.done);
        ShadowLooper.idleMainLooper();
        assertEquals("v", fetch.value);
    }

    @Test
    public void shutdownReleasesCamerasThenFinishes() {
        CameraRuntime rt = new CameraRuntime(), idle = new CameraRuntime();
        int[] stops = {0};
        rt.n = idle.n = () -> stops[0]++;
        rt.o = new core.Lazy(() -> new h2_2(new OrientationEventListener(RuntimeEnvironment.getApplication()) {
            public void onOrientationChanged(int o) { }
        }));
        idle.o = new core.Lazy(() -> null);
        rt.d = idle.d = Runnable::run;
        h2_2 st = (h2_2) rt.o.getValue();
        st.c.put(1, 1);
        st.d = 90;
        i_2 released = new i_2();
        rt.a.b.put("0", () -> released);
        i_2 first = run(1, rt), second = run(1, rt);
        assertEquals(asList(2, 0, -1, 1, 0), asList(stops[0], st.c.size(), st.d, rt.a.c.size(), rt.a.b.size()));
        assertFalse(first.done || second.done);
        released.a(null);
        assertTrue(first.done && second.done && rt.a.d == null);

        assertTrue(run(1, idle).done);
        assertFalse(idle.o.a());
    }

    static h4.j_2 task(boolean ok, Object response) {
        return new h4.j_2() {
            public boolean b() { return ok; }
            public Object a() { return response; }
        };
    }

    @Test
    public void answersLocationEnabled() {
        h5.j_2 req = new h5.j_2();
        Got got = new Got();
        req.j = got;
        MultiCallbackHandler h = new MultiCallbackHandler(0, req);
        e4.d_2 resp = new e4.d_2();
        resp.a = new e4.SettingsResult();
        h.c(task(true, resp));
        e4.f_2 states = resp.a.j = new e4.f_2();
        h.c(task(true, resp));
        states.j = true;
        h.c(task(true, resp));
        states.j = false;
        states.i = true;
        h.c(task(true, resp));
        h.c(task(true, null));
        h.c(new h4.e_2());
        String off = "LOCATION_SERVICES_DISABLED: The location services are disabled.";
        assertEquals(asList(false, false, true, true, off, off), got);
    }

    @Test
    public void createsInstancesOrRepliesError() {
        n5.c_2 api = new n5.c_2();
        api.a_3 = new n5.Registrar();
        List<Object> got = new ArrayList<>();
        for (List<Long> m : asList(asList(5L), asList(5L), asList(6L, 1L, 3L), asList(7L, 5L, 1L))) {
            new MultiCallbackHandler(m.size() == 1 ? 19 : 0, api).d(m, got::add);
        }
        assertEquals(asList((Object) null), got.get(0));
        assertEquals(got.get(0), got.get(2));
        for (int i = 1; i < 4; i += 2) {
            assertTrue(("" + got.get(i)).matches("(?s)\\[IllegalArgumentException, java.lang.IllegalArgumentException: .+, "
                    + "Cause: null, Stacktrace: java.lang.IllegalArgumentException.+"));
        }
    }

    @Test
    public void screenFlashAppliesUnderLock() {
        m0.h_2 w = new m0.h_2();
        List<Boolean> held = new ArrayList<>();
        w.d = () -> held.add(Thread.holdsLock(w.b));
        MultiCallbackHandler h = new MultiCallbackHandler(0, w);
        h.e();
        h.e();
        assertEquals(asList(true), held);
        assertEquals("apply: pendingListener is null!;", logs("ScreenFlashWrapper"));
    }

    @Test
    public void lastLocationFailureReportsCode2() {
        List<Integer> codes = new ArrayList<>();
        new MultiCallbackHandler(0, (g3.f_2) codes::add).f(new Exception());
        assertEquals(asList(2), codes);
    }
}
