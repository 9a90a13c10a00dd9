package w;

import android.os.Handler;

import java.util.concurrent.Executor;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The camera's handler b, and h, an executor posting to it. */
public class CameraHandlerHolder {
    public Handler b;
    public final Lazy<Executor> h = LazyKt.lazy(() -> b::post);

    public Handler a() {
        return b;
    }
}
