/*
 * MultiHandler is one object type that serves as a future callback, task listener, flow,
 * method-call handler, key-event responder and camera helper, and the integer kind picks which
 * branch each method runs. Each constructor fixes kind and fills the two untyped slots primary and
 * secondary. Every method casts those slots to the types that its kind's constructor stored, so a
 * method called on a handler built for a different kind fails with a ClassCastException. Some
 * kinds build a nested handler: kind 5 holds a kind 4 handler and kind 28 holds a kind 24
 * registry. Some kinds share state across calls: the weak maps read by dispatchStatus, the
 * dead-key combiner used for key events, and the stored reply used by the share method handler.
 */
package app.platform

import camera.impl.ProcessorNodeHolder
import camera.impl.DispatchTask
import camera.impl.Preconditions

import a1.MethodCall

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.media.MediaFormat
import android.os.Build
import android.os.Trace
import android.util.SparseIntArray
import android.view.KeyEvent
import android.view.Surface

import androidx.camera.core.internal.compat.quirk.ImageCaptureFailedForSpecificCombinationQuirk
import androidx.camera.core.internal.compat.quirk.PreviewGreenTintQuirk

import com.google.android.gms.common.api.Status

import dev.fluttercommunity.plus.share.SharePlusPendingIntent

import e1.VideoEncoder

import g0.KeyEventHandledCallback
import g0.HandOffTask

import g6.EquivalenceCheck

import h5.MethodCallResult

import i5.MethodCallHandler

import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.WeakHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock

import kotlin.coroutines.coroutineContext

import app.camera.ValuesFlow
import app.camera.FlowErrorHandler

import l0.FutureCallback

import app.camera2.CallbackAdapter
import app.camera2.j1_2

import p3.d_2

import q.SessionCallbackHolder
import app.camera2.FutureUtil
import q.AtomicRefFactory
import q.NoOpCaptureSession

import q0.OutputConfig

import camera.processing.ResourceHandle

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import r6.FlowCatcher

import s6.SafeFlowCollector

import t.TraceLabels

import u1.FontLoadResult


import camera.video.VideoSession
import x0.RecorderState
import camera.video.VideoRecorder
import x0.VideoEncoderSession

import x4.KeyEventResponder

import y2.h_2

/**
 * Shared implementation of several callbacks; [kind] selects the behaviour.
 */
class MultiHandler : FutureCallback, h4.TaskCompleteListener, Flow<Any?>, MethodCallHandler, h_2, KeyEventResponder {

    /**
     * Fixed at construction and read by every overridden method's when expression to choose a
     * branch.
     */
    @JvmField
    val kind: Int

    /**
     * Meaning depends on kind and is cast at each use, so it must hold exactly the type the
     * matching method expects.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second per-kind slot. Like primary, it is only interpreted through casts in the method
     * branch for the current kind.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Kind-only constructor. Kinds that are not listed in the when leave both slots null.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            2 -> {
                // Both lookups are cast to nullable types, so either slot stays null when the
                // device has no such quirk.
                primary = n0.DeviceQuirks.a.get(ImageCaptureFailedForSpecificCombinationQuirk::class.java)
                        as ImageCaptureFailedForSpecificCombinationQuirk?
                secondary = n0.DeviceQuirks.a.get(PreviewGreenTintQuirk::class.java) as PreviewGreenTintQuirk?
            }
            4 -> {
                // The same NoOpCaptureSession instance is passed to every callback by
                // notifyClosed, notifyConfigured and notifyConfigureFailed. secondary holds the
                // callback list inside an atomic reference and starts empty.
                primary = NoOpCaptureSession()
                secondary = AtomicRefFactory.atomic(emptyList<Any?>())
            }
            5 -> {
                // The holder's own atomic list also starts empty and is filled elsewhere.
                primary = SessionCallbackHolder().apply {
                    this@apply.a = AtomicRefFactory.atomic(emptyList<Any?>())
                }
                // Kind 5 holds its own kind 4 handler, so each one gets a separate
                // NoOpCaptureSession.
                secondary = MultiHandler(4)
            }
            10 -> {
                // Weak keys let entries disappear once their keys are otherwise unreachable. The
                // synchronized wrappers are what dispatchStatus locks on when it copies them.
                primary = Collections.synchronizedMap(
                    WeakHashMap<Any?, Boolean>()
                )
                secondary = Collections.synchronizedMap(
                    WeakHashMap<h4.TaskCompletionSource, Boolean>()
                )
            }
            18 -> {
                // Kind 18 pairs an empty SparseIntArray with the shared d_2.c value.
                primary = SparseIntArray()
                secondary = d_2.c
            }
            19 -> {
                // Kind 19 starts with immutable empty collections.
                primary = emptySet<Any?>()
                secondary = emptyMap<Any?, Any?>()
            }
            24 -> {
                // The map keeps insertion order. c() removes entries from a map stored in this
                // position, reached through another handler's secondary.
                primary = ReentrantLock()
                secondary = LinkedHashMap<Any?, Any?>()
            }
        }
    }

    /**
     * Sets kind 7. Only j and k1 are stored, with j in secondary and k1 in primary.
     */
    constructor(j: String, k1: FutureUtil, b_: p2.b_2) {
        this.kind = 7
        this.secondary = j
        this.primary = k1
    }

    /**
     * Sets kind 11 with source in secondary and target in primary. tag is not stored.
     */
    constructor(source: d1.d_2, target: r3.h_2, tag: Int) {
        this.kind = 11
        this.secondary = source
        this.primary = target
    }

    /**
     * Slot order is the reverse of the (kind, o1, o2) constructor: o1 goes to secondary and o2 to
     * primary. For example, t() builds MultiHandler(recorder, setup, 25, false), and kind 25 then
     * reads secondary as the VideoRecorder and primary as the VideoEncoderSession.
     */
    constructor(o1: Any?, o2: Any?, kind: Int, flag: Boolean) {
        this.kind = kind
        this.secondary = o1
        this.primary = o2
    }

    /**
     * Here o1 goes to primary and o2 to secondary.
     */
    constructor(kind: Int, o1: Any?, o2: Any?) {
        this.kind = kind
        this.primary = o1
        this.secondary = o2
    }

    /**
     * Used by onMethodCall. primary launches the share and secondary holds the plugin's
     * pending-result state.
     */
    constructor(share: a1.ShareLauncher, plugin: v4.SharePluginState) {
        this.kind = 23
        this.primary = share
        this.secondary = plugin
    }

    /**
     * The DeadKeyCombiner is created once per handler, so any combining state it keeps carries
     * over between successive key events sent to a().
     */
    constructor(channel: h5.KeyEventChannel) {
        this.kind = 29
        this.secondary = k2.DeadKeyCombiner()
        this.primary = channel
    }

    constructor(source: y2.b_2) {
        this.kind = 28
        // Each kind 28 handler gets its own kind 24 registry, meaning a lock plus a LinkedHashMap.
        val registry = MultiHandler(24)
        this.primary = source
        this.secondary = registry
    }

    constructor(j: t.j_2, k1: t.n_2?) {
        this.kind = 22
        this.primary = j
        this.secondary = k1
    }

    /**
     * collect() wraps downstream values with the EquivalenceCheck before passing them on.
     */
    constructor(flow: Flow<Any?>, action: EquivalenceCheck) {
        this.kind = 15
        this.primary = flow
        this.secondary = action
    }

    /**
     * Used by openCamera: primary supplies the CameraManager and secondary supplies the executor
     * or handler.
     */
    constructor(provider: s5.CameraManagerProvider, compat: w.CameraHandlerHolder) {
        this.kind = 20
        this.primary = provider
        this.secondary = compat
    }

    constructor(j: j1_2) {
        this.kind = 1
        this.primary = j
        // Kind 1 starts with an empty mutable map in secondary.
        this.secondary = HashMap<Any?, Any?>()
    }

    /**
     * Flow kinds 13 to 16 have dedicated branches. Any other kind maps values from primary's
     * ValuesFlow through secondary's transform.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            13 -> {
                // The start action emits through a SafeFlowCollector bound to the caller's
                // coroutine context. release() runs even if the action throws, and in that case
                // secondary is never collected. On normal return, secondary flow's values go
                // straight to the original collector.
                val safeCollector = SafeFlowCollector(collector, coroutineContext)
                try {
                    (primary as b2.FlowStartAction).f(safeCollector)
                } finally {
                    safeCollector.release()
                }
                (secondary as Flow<Any?>).collect(collector)
            }
            14 -> {
                // collectCatching returns the upstream throwable, or null when the upstream
                // finished normally. Only a non-null throwable reaches the FlowErrorHandler,
                // together with the same collector.
                val e = FlowCatcher.collectCatching(primary as MultiHandler, collector)

                if (e == null) return
                (secondary as FlowErrorHandler).e(collector, e)
            }
            // DistinctCollector gets a fresh LastValueState on every collect call, so comparison
            // history is not shared between collectors.
            15 -> {
                (primary as Flow<Any?>).collect(
                    p5.DistinctCollector(
                        h6.LastValueState(),
                        collector,
                        secondary as EquivalenceCheck
                    )
                )
            }
            16 -> {
                val upstream = primary as MultiHandler
                // owner is built per collection. Its identity is compared against the exception's
                // i field below, so aborts raised by another nested collector still propagate.
                val owner = r6.MapOrTakeWhileCollector(0, secondary as b2.ValuePredicate, collector)
                try {
                    upstream.collect(owner)
                } catch (abort: s6.FlowAbortedException) {
                    // Only the abort raised for this collector ends the flow quietly.
                    if (abort.i !== owner) {
                        throw abort
                    }
                }
            }
            else -> {
                (primary as ValuesFlow).collect(
                    r6.MapOrTakeWhileCollector(collector, secondary as b2.ValueTransform)
                )
            }
        }
    }

    /**
     * Failure callback. Kinds 6 and 8 log only, kind 25 logs at debug, and every other kind
     * handles an encoder setup failure with retry.
     */
    override fun n(throwable: Throwable) {
        when (kind) {
            6 -> {
                // f is the output target taken from the OutputConfig in primary. The same value is
                // formatted into the error message through targetNames.
                val f = (primary as OutputConfig).f
                // For target 2, a cancellation is logged as debug without the throwable. Any other
                // failure is logged as an error with it.
                if (f == 2 && throwable is CancellationException) {
                    j0.LogHelper.debug(
                        "SurfaceProcessorNode",
                        "Downstream VideoCapture failed to provide Surface."
                    )
                } else {
                    j0.LogHelper.error(
                        "SurfaceProcessorNode",
                        ("Downstream node failed to provide Surface. Target: "
                                + j0.LogHelper.targetNames(f)), throwable
                    )
                }
            }
            // Same decision as kind 6, logged under the DualSurfaceProcessorNode tag.
            8 -> {
                val f = (primary as OutputConfig).f
                if (f == 2 && throwable is CancellationException) {
                    j0.LogHelper.debug(
                        "DualSurfaceProcessorNode",
                        "Downstream VideoCapture failed to provide Surface."
                    )
                } else {
                    j0.LogHelper.error(
                        "DualSurfaceProcessorNode",
                        ("Downstream node failed to provide Surface. Target: "
                                + j0.LogHelper.targetNames(f)), throwable
                    )
                }
            }
            25 -> {
                // A failure of the release future is only logged. The recorder state is not
                // changed.
                j0.LogHelper.debug("Recorder", "Error in ReadyToReleaseFuture: " + throwable)
            }
            else -> {
                j0.LogHelper.error("Recorder", "VideoEncoder Setup error: $throwable", throwable)
                // secondary is the setup session. Its c and e fields bound retries, f keeps the
                // scheduled future, and g is the owning recorder.
                val setup = secondary as VideoSession
                // Each failure uses up one retry until e reaches c. With c = 3 and e starting at
                // 0, three failures are rescheduled after VideoRecorder.y0 ms and the fourth goes
                // to the error path below.
                if (setup.e < setup.c) {
                    // Retry the encoder setup after a delay.
                    setup.e++
                    setup.f = k0.CommonExecutors.mainThreadExecutor().schedule(
                        HandOffTask(
                            25,
                            setup.g.d,
                            DispatchTask(
                                24,
                                this
                            )
                        ), VideoRecorder.y0.toLong(), TimeUnit.MILLISECONDS
                    )
                } else {
                    var pending: x0.RecordingRecord? = null
                    // recorder.i is the lock that guards both state l and the pending record p
                    // while the state is changed.
                    val recorder = setup.g
                    // CONFIGURING, PENDING_RECORDING and PENDING_PAUSED move to ERROR with stream
                    // id -1. IDLING to RESETTING mean a setup error arrived where none is expected
                    // and fail hard. ERROR is ignored.
                    synchronized(recorder.i) {
                        when (recorder.l) {
                            RecorderState.PENDING_RECORDING -> {
                                pending = recorder.p
                                recorder.p = null
                                recorder.setStreamId(-1)
                                recorder.setState(RecorderState.ERROR)
                            }
                            RecorderState.PENDING_PAUSED -> {
                                pending = recorder.p
                                recorder.p = null
                                recorder.setStreamId(-1)
                                recorder.setState(RecorderState.ERROR)
                            }
                            RecorderState.CONFIGURING -> {
                                recorder.setStreamId(-1)
                                recorder.setState(RecorderState.ERROR)
                            }
                            RecorderState.IDLING -> {
                                throw AssertionError(
                                    "Encountered encoder setup error while in unexpected state "
                                            + recorder.l + ": " + throwable
                                )
                            }
                            RecorderState.RECORDING -> {
                                throw AssertionError(
                                    "Encountered encoder setup error while in unexpected state "
                                            + recorder.l + ": " + throwable
                                )
                            }
                            RecorderState.PAUSED -> {
                                throw AssertionError(
                                    "Encountered encoder setup error while in unexpected state "
                                            + recorder.l + ": " + throwable
                                )
                            }
                            RecorderState.STOPPING -> {
                                throw AssertionError(
                                    "Encountered encoder setup error while in unexpected state "
                                            + recorder.l + ": " + throwable
                                )
                            }
                            RecorderState.RESETTING -> {
                                throw AssertionError(
                                    "Encountered encoder setup error while in unexpected state "
                                            + recorder.l + ": " + throwable
                                )
                            }
                            else -> {}
                        }
                    }
                    // pending is read and cleared under recorder.i, but finalizeRecording(pending,
                    // 7) runs only after that lock is released.
                    if (pending != null) {
                        recorder.finalizeRecording((pending as x0.RecordingRecord), 7)
                    }
                }
            }
        }
    }

    /**
     * Success callback. The value type depends on kind: a ResourceHandle for kinds 6 and 8, and a
     * nullable VideoEncoder otherwise.
     */
    override fun t(value: Any?) {
        when (kind) {
            6 -> {
                val surfaceOutput = value as ResourceHandle
                val node = (secondary as ProcessorNodeHolder).i as q0.SurfaceProcessorNode

                // When the node's e flag is already set, the surface output is closed here and
                // never handed to the node.
                if (node.e.get()) {
                    surfaceOutput.close()
                } else {
                    node.b(
                        HandOffTask(16, node, surfaceOutput),
                        DispatchTask(
                            12,
                            surfaceOutput
                        )
                    )
                }
            }
            8 -> {
                val surfaceOutput = value as ResourceHandle
                // Same as kind 6, but the DualSurfaceProcessorNode is reached through the
                // ShareLauncher's processorNode and its g flag decides whether to close.
                val node = (secondary as a1.ShareLauncher).processorNode as r0.DualSurfaceProcessorNode

                if (node.g.get()) {
                    surfaceOutput.close()
                } else {
                    node.b(
                        HandOffTask(20, node, surfaceOutput),
                        DispatchTask(
                            12,
                            surfaceOutput
                        )
                    )
                }
            }
            25 -> {
                // A null encoder is only logged. The recorder is left untouched.
                val encoder = value as VideoEncoder?
                val recorder = secondary as VideoRecorder
                j0.LogHelper.debug("Recorder", "VideoEncoder can be released: " + encoder)
                if (encoder != null) {
                    // cancel(false) returns true only if the future had not yet completed. Only
                    // then can the encoder be released here.
                    val releaseFuture: Future<*>? = recorder.releaseFuture
                    // VideoRecorder.releaseEncoder runs only if the pending release future was
                    // cancelled before it ran and the released encoder is still the recorder's
                    // current one.
                    if (releaseFuture != null && releaseFuture.cancel(false)) {
                        val current = recorder.G
                        if (current != null && current === encoder) {
                            VideoRecorder.releaseEncoder(current)
                        }
                    }
                    // After the release check, the recorder's e0 session becomes this setup and
                    // the input surface is cleared. The encoder is then reset, with the
                    // persistent-recording flag decided at this moment.
                    recorder.e0 = primary as VideoEncoderSession
                    recorder.setInputSurface(null)
                    recorder.resetEncoder(recorder.hasPersistentRecording())
                }
            }
            else -> {
                // Encoder-created path, reached when the setup future for a kind 26-style default
                // handler completes. A null value is logged and ignored.
                val encoder = value as VideoEncoder?
                j0.LogHelper.debug("Recorder", "VideoEncoder is created. " + encoder)
                if (encoder != null) {
                    // These checks require that the recorder's current session c0 is this setup
                    // and that no encoder G is installed yet, so a second completion cannot
                    // overwrite G.
                    v1.StateChecks.check(
                        null,
                        ((secondary as VideoSession).g.c0
                                === (primary as VideoEncoderSession))
                    )
                    v1.StateChecks.check(
                        null,
                        ((secondary as VideoSession).g.G == null)
                    )
                    val recorder = (secondary as VideoSession).g
                    val setup = primary as VideoEncoderSession

                    val videoEncoder = setup.d
                    recorder.G = videoEncoder
                    // k receives the value from the encoder info's c(), read once per created
                    // encoder.
                    recorder.k.set((videoEncoder.g as e1.VideoEncoderInfo).c())
                    val format: MediaFormat = recorder.G.d
                    if (format.containsKey("bitrate")) {
                        format.getInteger("bitrate")
                    }
                    // The input surface is passed on only when setup.g is 4. In every other mode
                    // recorder.C and setInputSurface() receive null.
                    val surface: Surface? = if (setup.g != 4) null else setup.e
                    recorder.C = surface
                    recorder.setInputSurface(surface)

                    // A kind 25 handler is attached to setup.j and runs on executor recorder.d.
                    // Through the 4-argument constructor it receives recorder as secondary and
                    // setup as primary.
                    l0.FutureHelpers.addCallback(
                        l0.FutureHelpers.nonCancellationPropagating(setup.j),
                        MultiHandler(
                            recorder,
                            setup,
                            25,
                            false
                        ),
                        recorder.d
                    )
                    val stateRecorder = (secondary as VideoSession).g
                    // notify pauses the recording after start, sync continues an existing
                    // recording, idle is a record to start, and pending is a record to finalize.
                    // All are decided under the lock and acted on after it.
                    var notify = false
                    var sync = false
                    var idle: x0.RecordingRecord? = null
                    var pending: x0.RecordingRecord? = null

                    synchronized(stateRecorder.i) {
                        when (stateRecorder.l) {
                            // Nothing happens while o is non-null. With m0 equal to 3, the pending
                            // record is detached and the recorder goes idle, and the record is
                            // later finalized with code 4. Otherwise startPendingRecording returns
                            // the record to start.
                            RecorderState.PENDING_RECORDING -> {
                                if (stateRecorder.o != null) {
                                } else {
                                    if (stateRecorder.m0 == 3) {
                                        pending = stateRecorder.p
                                        stateRecorder.p = null
                                        stateRecorder.setIdle()
                                    } else {
                                        idle = stateRecorder.startPendingRecording(stateRecorder.l)
                                    }
                                }
                            }
                            // Same decision as PENDING_RECORDING, but notify is set so
                            // startRecording(idle, true) or the sync path leaves the recording
                            // paused.
                            RecorderState.PENDING_PAUSED -> {
                                notify = true
                                if (stateRecorder.o != null) {
                                } else {
                                    if (stateRecorder.m0 == 3) {
                                        pending = stateRecorder.p
                                        stateRecorder.p = null
                                        stateRecorder.setIdle()
                                    } else {
                                        idle = stateRecorder.startPendingRecording(stateRecorder.l)
                                    }
                                }
                            }
                            // Configuration done with no recording waiting, so the recorder simply
                            // becomes idle.
                            RecorderState.CONFIGURING -> {
                                stateRecorder.setState(RecorderState.IDLING)
                            }
                            RecorderState.IDLING -> {
                                throw AssertionError("Incorrectly invoke onConfigured() in state " + stateRecorder.l)
                            }
                            // Only a persistent recording may survive a reconfiguration. The
                            // recording is then continued on the new encoder after the lock is
                            // released.
                            RecorderState.RECORDING -> {
                                v1.StateChecks.check(
                                    "Unexpectedly invoke onConfigured() when there's a non-persistent in-progress recording",
                                    stateRecorder.hasPersistentRecording()
                                )
                                sync = true
                            }
                            RecorderState.PAUSED -> {
                                notify = true
                                v1.StateChecks.check(
                                    "Unexpectedly invoke onConfigured() when there's a non-persistent in-progress recording",
                                    stateRecorder.hasPersistentRecording()
                                )
                                sync = true
                            }
                            RecorderState.STOPPING -> {
                                throw AssertionError(
                                    "Unexpectedly invoke onConfigured() in a STOPPING state when it's not waiting for a new surface."
                                )
                            }
                            RecorderState.RESETTING -> {
                                throw AssertionError("Incorrectly invoke onConfigured() in state " + stateRecorder.l)
                            }
                            // In ERROR only a warning is logged. No flag is set, so none of the
                            // follow-up branches run.
                            RecorderState.ERROR -> {
                                j0.LogHelper.warn(
                                    "Recorder",
                                    "onConfigured() was invoked when the Recorder had encountered error"
                                )
                            }
                        }
                    }

                    // The branches are exclusive in this order: sync (RECORDING and PAUSED) wins
                    // over idle, which wins over pending. notify is set only for PENDING_PAUSED and
                    // PAUSED.
                    if (sync) {
                        // The active recording r is rebound and the new encoder G is started. A
                        // queued resume event is then emitted once and cleared, and for PAUSED the
                        // encoder is paused immediately after starting.
                        stateRecorder.continueRecording(stateRecorder.r, true)
                        stateRecorder.G.start()
                        if (stateRecorder.resumeEventPending) {
                            val recording = stateRecorder.r
                            recording.g(x0.ResumeEvent(recording.p, stateRecorder.stats()), true)
                            stateRecorder.resumeEventPending = false
                        }

                        if (notify) {
                            stateRecorder.G.pause()
                        }
                    } else if (idle != null) {
                        stateRecorder.startRecording((idle as x0.RecordingRecord), notify)
                    } else if (pending != null) {
                        stateRecorder.finalizeRecording((pending as x0.RecordingRecord), 4)
                    }
                }
            }
        }
    }

    /**
     * Removes primary, cast as a TaskCompletionSource, from the map found in the secondary
     * handler's secondary. With a kind 24 handler there, this is its LinkedHashMap.
     */
    override fun c(task: h4.Task) {
        @Suppress("UNCHECKED_CAST")
        ((secondary as MultiHandler).secondary as MutableMap<Any?, Any?>).remove(
            primary as h4.TaskCompletionSource
        )
    }

    override fun a(
        event: KeyEvent,
        callback: KeyEventHandledCallback
    ) {
        // Key handler. Each forwarded event becomes a string-keyed map sent through the channel's
        // messenger. The callback is answered later through the reply adapter, not in this call.
        val action = event.action
        // Any action other than ACTION_DOWN and ACTION_UP is answered false at once.
        if (action != KeyEvent.ACTION_DOWN &&
            action != KeyEvent.ACTION_UP
        ) {
            // Only ACTION_DOWN and ACTION_UP are forwarded.
            callback.c(false)
            return
        }

        // The combiner receives the current unicodeChar. Its result becomes the "character" field.
        val character = (secondary as k2.DeadKeyCombiner).combine(
            event.unicodeChar
        )
        // Only DOWN and UP reach this line, so anything that is not DOWN is UP.
        val isUp = action != KeyEvent.ACTION_DOWN

        val channel = primary as h5.KeyEventChannel
        // The reply adapter wraps the caller's callback and is handed to the messenger inside a
        // MultiCallbackHandler, so the response to the sent message drives callback.c.
        val reply = CallbackAdapter(
            24, callback
        )
        val messenger = channel.a
        val message = HashMap<String, Any>()
        message["type"] = if (isUp) "keyup" else "keydown"
        message["keymap"] = "android"
        message["flags"] = event.flags
        // getUnicodeChar(0) evaluates the key with no meta state, while codePoint below uses the
        // event's actual modifiers. Shift+A, for example, yields 'a' and 'A' respectively.
        message["plainCodePoint"] = event.getUnicodeChar(0)
        message["codePoint"] = event.unicodeChar
        message["keyCode"] = event.keyCode
        message["scanCode"] = event.scanCode
        message["metaState"] = event.metaState
        message["character"] = character.toString()
        message["source"] = event.source
        message["deviceId"] = event.deviceId
        message["repeatCount"] = event.repeatCount
        // The message is sent through the channel's messenger.
        messenger.p(message, app.camera.MultiCallbackHandler(9, reply))
    }

    override fun onMethodCall(
        call: MethodCall,
        result: MethodCallResult
    ) {
        // plugin.i holds at most one outstanding MethodCallResult, and plugin.j is true when no
        // reply is waiting.
        val plugin = secondary as v4.SharePluginState
        val arguments = call.arguments

        if (arguments is Map<*, *>) {
            val j: AtomicBoolean = plugin.j
            // If j was true, it is cleared and this result is stored. Otherwise the previously
            // stored result is answered with the unavailable string and then replaced. Either way,
            // only the newest call's result stays pending.
            if (j.compareAndSet(true, false)) {
                // The shared static value is reset before each share is launched.
                SharePlusPendingIntent.a = ""

                j.set(false)
                plugin.i = result
            } else {
                val previous = plugin.i
                previous?.success(
                    "dev.fluttercommunity.plus/share/unavailable"
                )

                SharePlusPendingIntent.a = ""

                j.set(false)
                plugin.i = result
            }

            try {
                // Only the "share" method reaches the ShareLauncher with the argument map.
                if ("share" == call.method) {
                    (primary as a1.ShareLauncher).j(arguments)
                } else {
                    // Methods other than "share" are answered through result.notImplemented() and
                    // leave the stored reply in place.
                    result.notImplemented()
                }
            } catch (e: Throwable) {
                // On any exception the state goes back to no pending reply (j true and i null),
                // and the caller gets an error with the message and throwable.
                j.set(true)
                plugin.i = null
                result.error(
                    "Share failed",
                    e.message,
                    e
                )
            }
        } else {
            // Arguments that are not a Map never touch the plugin state.
            Preconditions.fail("Map arguments expected")
        }
    }

    /**
     * Status 0 posts a task carrying the loaded typeface result.a. Any other status, for example
     * 3, posts a failure task with that code. Both paths run through the same HandlerExecutor.
     */
    fun onTypefaceLoaded(result: FontLoadResult) {
        val executor = secondary as k0.HandlerExecutor
        val callback = primary as n5.FontRequestCallback
        val status = result.b
        if (status == 0) {
            executor.execute(
                n4.TypefaceRetrievedTask(
                    7,
                    callback,
                    result.a
                )
            )
        } else {
            executor.execute(
                u1.FontFailureTask(callback, status)
            )
        }
    }

    /**
     * The callback list is read from the atomic reference at call time, and each entry is told the
     * shared NoOpCaptureSession closed.
     */
    fun notifyClosed(id: String) {
        @Suppress("UNCHECKED_CAST")
        for (sessionStateCallback
        in (secondary as n6.AtomicRef).a as List<CameraCaptureSession.StateCallback>) {
            sessionStateCallback.onClosed(primary as NoOpCaptureSession)
        }
    }

    /**
     * Same fan-out as notifyClosed, calling onConfigured on each listed callback.
     */
    fun notifyConfigured(id: String) {
        @Suppress("UNCHECKED_CAST")
        for (sessionStateCallback
        in (secondary as n6.AtomicRef).a as List<CameraCaptureSession.StateCallback>) {
            sessionStateCallback.onConfigured(primary as NoOpCaptureSession)
        }
    }

    /**
     * Same fan-out again, calling onConfigureFailed on each listed callback.
     */
    fun notifyConfigureFailed(id: String) {
        @Suppress("UNCHECKED_CAST")
        for (sessionStateCallback
        in (secondary as n6.AtomicRef).a as List<CameraCaptureSession.StateCallback>) {
            sessionStateCallback.onConfigureFailed(
                primary as NoOpCaptureSession
            )
        }
    }

    /**
     * Opens the camera inside a trace section. Any CameraAccessException from the manager
     * propagates to the caller.
     */
    @Throws(CameraAccessException::class)
    fun openCamera(
        cameraId: String,
        callback: CameraDevice.StateCallback
    ) {
        val compat = secondary as w.CameraHandlerHolder
        val manager = (primary as s5.CameraManagerProvider).get()
        // The section name combines the camera-specific label with "#openCamera".
        val section = TraceLabels.forCamera(cameraId) + "#openCamera"

        try {
            Trace.beginSection(section)
            // The Executor overload of CameraManager.openCamera exists from API 28, so P and later
            // pass compat.h.value. Older releases use the Handler overload with compat.a().
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                manager.openCamera(
                    cameraId,
                    compat.h.value,
                    callback
                )
            } else {
                manager.openCamera(cameraId, callback, compat.a())
            }
        } finally {
            // Close the trace from try block.
            Trace.endSection()
        }
    }

    /**
     * Both weak maps are copied while holding their own locks, and the loops run on the copies, so
     * concurrent changes cannot disturb the iteration.
     */
    fun dispatchStatus(
        force: Boolean,
        status: Status
    ) {
        @Suppress("UNCHECKED_CAST")
        val results = primary as Map<Any?, Boolean>
        val map = synchronized(results) { HashMap(results) }

        @Suppress("UNCHECKED_CAST")
        val tasks = secondary as Map<h4.TaskCompletionSource, Boolean>
        val weakMap = synchronized(tasks) { HashMap(tasks) }

        // The first entry that passes the filter calls Preconditions.k() and returns, so in that
        // case no task below is notified.
        for ((_, value) in map) {
            // With force false, entries whose value is false are skipped. For example, {x: false,
            // y: true} skips x and stops at y.
            if (!force && !value) {
                continue
            }
            Preconditions.k()
            return
        }

        for ((key, value) in weakMap) {
            if (!force && !value) {
                continue
            }
            // Each task that passes the filter is given a StatusException wrapping the same
            // status.
            key.b(
                q3.StatusException(status)
            )
        }
    }
}
