/*
 * Implements several callback interfaces in one class, picking behaviour by kind and casting
 * target to the type that behaviour needs. reply maps channel answers: a list longer than one
 * element is an error triple, any other list is success, and a non-list means the channel was
 * unreachable. onMessage registers an instance under an identifier and replies with null or an
 * error triple. b starts futures for job outcomes, camera shutdown and deinit, a released-future
 * reference and a value fetch. a handles images from a reader, and the rest serve location checks,
 * screen flash and a file read.
 */
package app.camera;

import camera.impl.RotationState;
import camera.impl.ScreenFlashListener;
import camera.impl.CaptureException;
import camera.impl.ObservableValue;
import camera.impl.ImageProxy;
import camera.impl.ImageMetadataMatcher;

import android.os.SystemClock;
import android.util.Log;
import android.util.Range;

import com.galerigis.kamera.MainActivity;

import camera.internal.ImageCallback;
import g0.ImageReaderProxy;
import g0.HandOffTask;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.camera2.CallbackAdapter;

import o6.Job;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiCallbackHandler implements k1.FutureResolver, ImageCallback, i.UnaryFunction, i5.MessageReply, h4.TaskCompleteListener, h4.TaskFailureListener, i5.MethodCallHandler, ScreenFlashListener, i5.MessageHandler {
    /**
     * Chooses the branch in reply, a, b and onMessage. apply, c, e, f and onMethodCall have a
     * single body and ignore it.
     */
    public final int kind;
    /**
     * Cast per kind, so a wrong pairing of kind and target fails with ClassCastException when the
     * callback runs.
     */
    public final Object target;

    public MultiCallbackHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kinds 9, 18 and 20 to 27 have their own branches, and every other kind takes the default
     * branch.
     */
    @Override
    public void reply(Object o) {
        switch (this.kind) {
            case 9: {
                CallbackAdapter handler = (CallbackAdapter) this.target;
                // Starts false, so a null reply, or JSON whose handled field is missing or not a
                // boolean, is reported as not handled.
                boolean handled = false;
                if (o != null) {
                    try {
                        JSONObject message = (JSONObject) o;
                        handled = message.getBoolean("handled");
                    } catch (JSONException e) {
                        Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
                    }
                }

                ((g0.KeyEventHandledCallback) handler.target).c(handled);
                return;
            }

            case 18: {
                // Failures of removeStrongReference are only logged.
                long instanceIdentifier = ((n5.StrongReferenceRemoval) this.target).i;
                // A list of one element or fewer counts as success and is passed over silently. A
                // non-list reply is treated as a channel failure and logged the same way as an
                // error list.
                if (o instanceof List) {
                    List list = (List) o;
                    if (list.size() > 1) {
                        new t5.ResultFailure(new n5.PluginError((String) list.get(0), (String) list.get(1), (String) list.get(2)));
                        Log.e("PigeonProxyApiRegistrar", "Failed to remove Dart strong reference with identifier: " + instanceIdentifier);
                    }
                } else {
                    new t5.ResultFailure(new n5.PluginError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.PigeonInternalInstanceManager.removeStrongReference'.", ""));
                    Log.e("PigeonProxyApiRegistrar", "Failed to remove Dart strong reference with identifier: " + instanceIdentifier);
                }
                return;
            }

            case 20: {
                n5.NewInstanceCallback handler = (n5.NewInstanceCallback) this.target;
                // A reply list with more than one element carries an error.
                if (o instanceof List) {
                    List list = (List) o;
                    if (list.size() > 1) {
                        // Elements 0, 1 and 2 become the error's three fields.
                        handler.g(new t5.ResultBox(new t5.ResultFailure(new n5.PluginError((String) list.get(0), (String) list.get(1), (String) list.get(2)))));
                    } else {
                        // Success is delivered as kotlin.Unit.INSTANCE inside a ResultBox.
                        handler.g(new t5.ResultBox(kotlin.Unit.INSTANCE));
                    }
                } else {
                    // A reply that is not a list, null included, becomes a channel-error naming
                    // this channel.
                    handler.g(new t5.ResultBox(new t5.ResultFailure(new n5.PluginError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.AspectRatioStrategy.pigeon_newInstance'.", ""))));
                }

                return;
            }

            // Cases 21 to 27 and the default repeat case 20's mapping. They differ only in the
            // listener type and the channel named in the channel-error.
            case 21: {
                n5.NewInstanceListener resultHandler = (n5.NewInstanceListener) this.target;
                if (o instanceof List) {
                    List<?> list = (List<?>) o;
                    if (list.size() > 1) {
                        resultHandler.g(new t5.ResultBox(new t5.ResultFailure(new n5.PluginError((String) list.get(0), (String) list.get(1), (String) list.get(2)))));
                    } else {
                        resultHandler.g(new t5.ResultBox(kotlin.Unit.INSTANCE));
                    }
                } else {
                    resultHandler.g(new t5.ResultBox(new t5.ResultFailure(new n5.PluginError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.Camera.pigeon_newInstance'.", ""))));
                }
                return;
            }

            case 22: {
                n5.NewInstanceCallback handler = (n5.NewInstanceCallback) this.target;
                if (o instanceof List) {
                    List list = (List) o;
                    if (list.size() > 1) {
                        handler.g(new t5.ResultBox(new t5.ResultFailure(new n5.PluginError((String) list.get(0), (String) list.get(1), (String) list.get(2)))));
                    } else {
                        handler.g(new t5.ResultBox(kotlin.Unit.INSTANCE));
                    }
                } else {
                    handler.g(new t5.ResultBox(new t5.ResultFailure(new n5.PluginError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.Camera2CameraControl.pigeon_newInstance'.", ""))));
                }

                return;
            }

            case 23: {
                n5.NewInstanceListener resultHandler = (n5.NewInstanceListener) this.target;
                if (o instanceof List) {
                    List<?> list = (List<?>) o;
                    if (list.size() > 1) {
                        resultHandler.g(new t5.ResultBox(new t5.ResultFailure(new n5.PluginError((String) list.get(0), (String) list.get(1), (String) list.get(2)))));
                    } else {
                        resultHandler.g(new t5.ResultBox(kotlin.Unit.INSTANCE));
                    }
                } else {
                    resultHandler.g(new t5.ResultBox(new t5.ResultFailure(new n5.PluginError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.Camera2CameraInfo.pigeon_newInstance'.", ""))));
                }

                return;
            }

            case 24: {
                n5.NewInstanceListener resultHandler = (n5.NewInstanceListener) this.target;
                if (o instanceof List) {
                    List<?> list = (List<?>) o;
                    if (list.size() > 1) {
                        resultHandler.g(new t5.ResultBox(new t5.ResultFailure(new n5.PluginError((String) list.get(0), (String) list.get(1), (String) list.get(2)))));
                    } else {
                        resultHandler.g(new t5.ResultBox(kotlin.Unit.INSTANCE));
                    }
                } else {
                    resultHandler.g(new t5.ResultBox(new t5.ResultFailure(new n5.PluginError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.CameraCharacteristics.pigeon_newInstance'.", ""))));
                }

                return;
            }

            case 25: {
                n5.NewInstanceListener resultHandler = (n5.NewInstanceListener) this.target;
                if (o instanceof List) {
                    List<?> list = (List<?>) o;
                    if (list.size() > 1) {
                        resultHandler.g(new t5.ResultBox(new t5.ResultFailure(new n5.PluginError((String) list.get(0), (String) list.get(1), (String) list.get(2)))));
                    } else {
                        resultHandler.g(new t5.ResultBox(kotlin.Unit.INSTANCE));
                    }
                } else {
                    resultHandler.g(new t5.ResultBox(new t5.ResultFailure(new n5.PluginError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.CameraCharacteristicsKey.pigeon_newInstance'.", ""))));
                }

                return;
            }

            case 26: {
                n5.NewInstanceCallback handler = (n5.NewInstanceCallback) this.target;
                if (o instanceof List) {
                    List list = (List) o;
                    if (list.size() > 1) {
                        handler.g(new t5.ResultBox(new t5.ResultFailure(new n5.PluginError((String) list.get(0), (String) list.get(1), (String) list.get(2)))));
                    } else {
                        handler.g(new t5.ResultBox(kotlin.Unit.INSTANCE));
                    }
                } else {
                    handler.g(new t5.ResultBox(new t5.ResultFailure(new n5.PluginError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.CameraControl.pigeon_newInstance'.", ""))));
                }

                return;
            }

            case 27: {
                n5.NewInstanceListener resultHandler = (n5.NewInstanceListener) this.target;
                if (o instanceof List) {
                    List<?> list = (List<?>) o;
                    if (list.size() > 1) {
                        resultHandler.g(new t5.ResultBox(new t5.ResultFailure(new n5.PluginError((String) list.get(0), (String) list.get(1), (String) list.get(2)))));
                    } else {
                        resultHandler.g(new t5.ResultBox(kotlin.Unit.INSTANCE));
                    }
                } else {
                    resultHandler.g(new t5.ResultBox(new t5.ResultFailure(new n5.PluginError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.CameraInfo.pigeon_newInstance'.", ""))));
                }

                return;
            }

            // Any kind not matched above lands here and reports against the CameraIntegerRange
            // channel.
            default: {
                n5.NewInstanceCallback handler = (n5.NewInstanceCallback) this.target;
                if (o instanceof List) {
                    List list = (List) o;
                    if (list.size() > 1) {
                        handler.g(new t5.ResultBox(new t5.ResultFailure(new n5.PluginError((String) list.get(0), (String) list.get(1), (String) list.get(2)))));
                    } else {
                        handler.g(new t5.ResultBox(kotlin.Unit.INSTANCE));
                    }
                } else {
                    handler.g(new t5.ResultBox(new t5.ResultFailure(new n5.PluginError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.CameraIntegerRange.pigeon_newInstance'.", ""))));
                }
                return;
            }
        }
    }

    /**
     * Only "readBytes" is served, and every other method gets result.notImplemented(). A missing
     * "uri" is answered with "NO_URI" before anything is handed to the executor. After that,
     * result is answered from the executed task.
     */
    @Override
    public void onMethodCall(a1.MethodCall call, h5.MethodCallResult result) {
        MainActivity activity = (MainActivity) this.target;
        int requestCode = MainActivity.requestCode;

        if (call.method.equals("readBytes")) {
            final String uri = (String) call.argument("uri");
            if (uri == null) {
                result.error("NO_URI", "uri null", null);
                return;
            }

            // The read runs on the activity's executor, so this method returns before result is
            // answered.
            activity.executor.execute(new a1.ReadBytesTask(uri, activity, result, 8));
        } else {
            result.notImplemented();
        }
    }

    /**
     * Kind 2 counts frames and then hands the reader on, kind 6 feeds a capture node, and any
     * other kind forwards images to an ImageForwarder.
     */
    @Override
    public void a(ImageReaderProxy imageReader) {
        switch (this.kind) {
            case 2: {
                ImageMetadataMatcher frameCounter = (ImageMetadataMatcher) this.target;
                // k is raised under the lock in i before d is called, so the count already
                // includes this frame while the reader is processed.
                synchronized (frameCounter.i) {
                    ++frameCounter.k;
                }
                frameCounter.d(imageReader);
                return;
            }

            case 6: {
                f.CaptureNode node = (f.CaptureNode) this.target;
                try {
                    ImageProxy image = imageReader.acquireLatestImage();
                    boolean isNull = image == null;
                    f0.ImageCaptureRequest request = (f0.ImageCaptureRequest) node.a;
                    // The request id only feeds the debug line and is null when no request is
                    // current.
                    Integer requestId = request != null ? request.a : null;
                    j0.LogHelper.debug("CaptureNode", "OnImageAvailableListener: mCurrentRequest ID = " + requestId + ", image.isNull = " + isNull);
                    if (image != null) {
                        node.f(image);
                    } else {
                        // With no current request, a null image is dropped without any error.
                        f0.ImageCaptureRequest pending = (f0.ImageCaptureRequest) node.a;
                        if (pending != null) {
                            int requestId2 = pending.a;
                            CaptureException exception = new CaptureException(2, "Failed to acquire latest image", null);
                            node.h(new f0.CaptureError(requestId2, exception));
                        }
                    }

                    return;
                } catch (IllegalStateException e) {
                    f0.ImageCaptureRequest request = (f0.ImageCaptureRequest) node.a;
                    if (request != null) {
                        int requestId = request.a;
                        CaptureException exception = new CaptureException(2, "Failed to acquire latest image", e);
                        node.h(new f0.CaptureError(requestId, exception));
                    }

                    return;
                }
            }

            // Null images are dropped. An IllegalStateException is logged only when
            // j0.LogHelper.isErrorLoggable() is true and is otherwise ignored.
            default: {
                ImageForwarder consumer = (ImageForwarder) this.target;

                try {
                    ImageProxy image = imageReader.acquireLatestImage();
                    if (image != null) {
                        consumer.c.d(image);
                    }
                } catch (IllegalStateException e) {
                    if (j0.LogHelper.isErrorLoggable()) {
                        Log.e("CXCP", "Failed to acquire latest image");
                    }
                }
                return;
            }
        }
    }

    /**
     * Casts the input to Long and returns the encoder's encoderTimeUs for it.
     */
    @Override
    public Object apply(Object o) {
        final e1.VideoEncoder converter = (e1.VideoEncoder) this.target;
        return converter.encoderTimeUs((Long) o);
    }

    /**
     * Starts the work for kind with completer as the future's completer, and returns a label for
     * that future.
     */
    @Override
    public Object b(k1.Completer completer) {
        switch (this.kind) {
            case 0: {
                Job job = (Job) this.target;
                // The job's completion feeds completer through a JobOutcomeCompleter of kind 0.
                job.J(new JobOutcomeCompleter(0, completer));
                return "Job.asListenableFuture";
            }
            case 1: {
                core.CameraRuntime cameraX = (core.CameraRuntime) this.target;
                concurrent.PendingFuture deinitFuture;
                // n.f() runs first. The rotation state is reset only when o reports a value, and
                // its three resets happen as one step under lockedState.a.
                cameraX.n.f();
                if (cameraX.o.a()) {
                    RotationState lockedState = (RotationState) cameraX.o.getValue();
                    synchronized (lockedState.a) {
                        lockedState.b.disable();
                        lockedState.c.clear();
                        lockedState.d = -1;
                    }
                }

                // Release every registered camera; the future completes once all are released.
                g0.CameraRepository repository = cameraX.a;
                synchronized (repository.a) {
                    // With no cameras registered, a pending deinit future is reused. Otherwise
                    // CompletedFuture.EMPTY is used.
                    if (repository.b.isEmpty()) {
                        deinitFuture = repository.d;
                        if (deinitFuture == null) {
                            deinitFuture = futures.CompletedFuture.EMPTY;
                        }
                    } else {
                        // A deinit already under way is shared, so a second shutdown reuses its
                        // future rather than creating another.
                        deinitFuture = repository.d;
                        if (deinitFuture == null) {
                            // Kind 7's b records the new future's completer in repository.e, under
                            // repository.a.
                            MultiCallbackHandler hand = new MultiCallbackHandler(7, repository);
                            deinitFuture = app.camera2.FutureUtil.getFuture(hand);

                            repository.d = deinitFuture;
                        }

                        // Cameras are copied into c before b is cleared. b ends up empty, so a
                        // later call with no new cameras takes the empty-repository branch and
                        // reuses d.
                        repository.c.addAll(repository.b.values());

                        for (g0.ReleasableCamera holder : (Collection<g0.ReleasableCamera>) repository.b.values()) {
                            // Each release's completion runs y6.CameraReleasedTask with this
                            // repository and holder on the direct executor.
                            holder.release().a(new y6.CameraReleasedTask(1, repository, holder), k0.CommonExecutors.directExecutor());
                        }

                        repository.b.clear();

                    }
                }

                // Whichever deinit future was chosen, the shutdown finisher runs with completer on
                // cameraX.d once that future completes.
                a0.ShutdownFinisher shutdownTask = new a0.ShutdownFinisher(1, cameraX, completer);
                deinitFuture.a(shutdownTask, cameraX.d);

                return "CameraX shutdownInternal";
            }
            case 4:
                ((AtomicReference) this.target).set(completer);
                return "mReleasedFuture";
            case 7: {
                g0.CameraRepository repository = (g0.CameraRepository) this.target;
                synchronized (repository.a) {
                    // e is written under repository.a, the same lock case 1 holds while setting d.
                    repository.e = completer;
                }
                return "CameraRepository-deinit";
            }
            default: {
                // The fetch runs on the main-thread executor. The uptime in the label tells apart
                // fetches of the same value.
                ObservableValue valueCom = (ObservableValue) this.target;
                HandOffTask fetchRunnable = new HandOffTask(3, valueCom, completer);
                k0.CommonExecutors.mainThreadExecutor().execute(fetchRunnable);
                // For example, with an uptime of 12345 ms the label ends in [fetch@12345].
                return valueCom + " [fetch@" + SystemClock.uptimeMillis() + "]";
            }
        }
    }

    /**
     * Answers result with whether location is enabled. A failed task and a null response both
     * reply with LocationErrors code and message 3.
     */
    @Override
    public void c(h4.Task task) {
        h5.MethodCallResult result = ((h5.LocationEnabledCheck) this.target).j;
        if (!task.b()) {
            result.error(LocationErrors.code(3), LocationErrors.message(3), null);
        } else {
            e4.LocationSettingsResponse response = (e4.LocationSettingsResponse) task.a();
            if (response != null) {
                // Location counts as enabled when either GPS or network is usable.
                e4.LocationStates states = response.a.j;
                // A null states makes both flags false, so the reply is success(false).
                boolean gpsUsable = states != null && states.i;
                boolean networkUsable = states != null && states.j;
                result.success(gpsUsable || networkUsable);
            } else {
                result.error(LocationErrors.code(3), LocationErrors.message(3), null);
            }
        }
    }

    /**
     * Arguments are unpacked before the try, so only failures of the call itself become an error
     * reply. Any Throwable is caught. An n5.PluginError keeps its own three fields, while others
     * report the simple class name, toString(), and the cause with the stack trace. Success is
     * wrapped as null.
     */
    @Override
    public void onMessage(Object message, i5.MessageReply reply) {
        switch (this.kind) {
            case 19: {
                n5.PluginApi handler = (n5.PluginApi) this.target;
                List args = (List) message;
                long arg0 = (Long) args.get(0);
                List wrapped;
                try {
                    // Registers a new RequestedInstance bound to handler under the identifier
                    // arg0.
                    handler.registrar.c.register(arg0, new n5.RequestedInstance(handler));
                    wrapped = Collections.singletonList(null);
                } catch (Throwable e) {
                    if (e instanceof n5.PluginError) {
                        n5.PluginError error = (n5.PluginError) e;
                        Object[] fields = new Object[3];
                        fields[0] = error.i;
                        fields[1] = error.j;
                        fields[2] = error.k;
                        wrapped = Arrays.asList(fields);
                    } else {
                        wrapped = Arrays.asList(new String[]{e.getClass().getSimpleName(), e.toString(), LocationErrors.concat("Cause: ", e.getCause(), ", Stacktrace: ", Log.getStackTraceString(e))});
                    }
                }

                reply.reply(wrapped);
                return;
            }
            // Any kind other than 19 reads three Longs from the message: identifier, lower and
            // upper.
            default: {
                n5.PluginApi handler = (n5.PluginApi) this.target;
                List inputList = (List) message;
                long arg0 = (Long) inputList.get(0);
                long lower = (Long) inputList.get(1);
                long upper = (Long) inputList.get(2);
                List wrapped;
                try {
                    // Both bounds are narrowed to int by cast, so values beyond int range wrap:
                    // 4294967297 becomes 1. android.util.Range rejects lower greater than upper
                    // with IllegalArgumentException, which the catch turns into an error reply
                    // carrying that class name.
                    handler.registrar.c.register(arg0, new Range<>((int) lower, (int) upper));
                    wrapped = Collections.singletonList(null);
                } catch (Throwable e) {
                    if (e instanceof n5.PluginError) {
                        n5.PluginError error = (n5.PluginError) e;
                        Object[] fields = new Object[3];
                        fields[0] = error.i;
                        fields[1] = error.j;
                        fields[2] = error.k;
                        wrapped = Arrays.asList(fields);
                    } else {
                        wrapped = Arrays.asList(new String[]{e.getClass().getSimpleName(), e.toString(), LocationErrors.concat("Cause: ", e.getCause(), ", Stacktrace: ", Log.getStackTraceString(e))});
                    }
                }

                reply.reply(wrapped);
                return;
            }
        }
    }


    /**
     * Runs wrapper.c() under wrapper.b. A null d only draws a warning, and c() still runs.
     */
    @Override
    public void e() {
        m0.ScreenFlashWrapper wrapper = (m0.ScreenFlashWrapper) this.target;
        synchronized (wrapper.b) {
            if (wrapper.d == null) {
                j0.LogHelper.warn("ScreenFlashWrapper", "apply: pendingListener is null!");
            }

            wrapper.c();
        }
    }

    @Override
    public void f(Exception e) {
        g3.LocationErrorCallback handler = (g3.LocationErrorCallback) this.target;
        Log.e("Geolocator", "Error trying to get last the last known GPS location");
        handler.onError(2);

    }
}
