/*
 * Packs many unrelated callbacks into one class: each constructor fixes an integer kind and a
 * target object, and each interface method casts target to the type its role expects, so calling a
 * method meant for another kind fails at the cast. onSuccess and onFailure branch on kind to
 * answer a ReplyCallback, shut down a camera provider, finish a video recording or release an
 * encoder session. The other methods each serve one role: a one-way binder call, a JPEG end scan,
 * a PENDING to CREATING to CREATED state sequence, listener removal, a flow run from a stored
 * block and a settable value delegate.
 */
package app.camera2

import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Parcel
import androidx.camera.camera2.compat.quirk.CloseCameraDeviceOnCameraGraphCloseQuirk
import androidx.camera.camera2.compat.quirk.SmallDisplaySizeQuirk
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk
import api.ApiOptions
import api.RemoteCall
import atomic.AtomicValue
import cameraimpl.LatchedRunnable
import cameraimpl.QuirkSet
import cameraprovider.CameraProviderImpl
import cameraprovider.CreationRequest
import cameraprovider.CreationState
import cameraprovider.RegisteredListener
import checks.Checks
import concurrent.PendingFuture
import core.CameraRuntime
import core.CanceledOperationException
import camera.impl.DispatchTask
import core.InitStates
import corequirks.CoreQuirks
import factory.ValueFactory
import flowinternal.CheckedFlowCollector
import futures.CompletedFuture
import futures.CompletionCallback
import io.flutter.view.s_2
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import plugin.MethodResult
import quirks.Camera2Quirks
import registry.ListenerHost
import registry.ListenerRegistry
import app.camera.MultiCallbackHandler
import results.ResultListener
import singletons.DefaultValue
import tasks.TaskCompletion
import tasks.TaskExecutionException
import telemetry.TelemetryRecord
import telemetryclient.TelemetryClient
import telemetryclient.TelemetryService
import values.ValueHolder
import video.EncoderSession
import video.VideoRecorder

/**
 * Callback object whose behavior is selected by [kind]; [target] holds the state the selected
 * behavior works on.
 */
class CallbackAdapter(
    @JvmField val kind: Int,
    @JvmField var target: Any?,
) :
    s_2,
    Flow<Any?>,
    ResultListener,
    ValueFactory,
    RemoteCall,
    CompletionCallback {

    /**
     * Takes its target from initialTarget, so only kinds 9, 10, 18 and 24 get a kind-specific
     * object; every other kind falls back to a quirk lookup.
     */
    constructor(kind: Int) : this(kind, initialTarget(kind))

    /**
     * Starts with a null target, the state setDelegate requires before it will install a delegate.
     */
    constructor(kind: Int, @Suppress("UNUSED_PARAMETER") unused: Boolean) : this(kind, null)

    constructor(host: ListenerHost, @Suppress("UNUSED_PARAMETER") options: ApiOptions) : this(14, host)

    /**
     * Target is the quirk lookup result, which findJpegEnd later tests against null.
     */
    constructor(quirks: QuirkSet) : this(11, quirks.get(IncorrectJpegMetadataQuirk::class.java))

    /**
     * Target is an atomic holder starting at PENDING, which create and markCreated then advance in
     * that order.
     */
    constructor(@Suppress("UNUSED_PARAMETER") request: CreationRequest) :
        this(20, ThreadUtil.atomicRef(CreationState.PENDING))

    /**
     * The stored block is what collect runs for each collector.
     */
    constructor(block: suspend FlowCollector<Any?>.() -> Unit) : this(16, block)

    override fun onResult(value: Any?) {
        (target as MethodResult).success(value)
    }

    /**
     * Every error is reported with the fixed code "sqlite_error", the given message and details
     * passed through unchanged.
     */
    override fun onError(details: Any?, message: String?) {
        (target as MethodResult).error("sqlite_error", message, details)
    }

    /**
     * Sends the record in target to the client's service as a one-way binder call and then
     * completes the task with a null result.
     */
    override fun accept(client: Any?, completion: Any?) {
        val telemetryClient = client as TelemetryClient
        val taskCompletion = completion as TaskCompletion
        val service = telemetryClient.q() as TelemetryService
        val record = target as TelemetryRecord?
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(service.descriptor)
        // A 0 or 1 flag comes before the record so the receiver can tell a null record from a
        // present one.
        if (record == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            record.writeToParcel(parcel, 0)
        }
        // The parcel is recycled even if transact throws, but then setResult is not reached and
        // the task is left incomplete.
        try {
            service.remote.transact(IBinder.FIRST_CALL_TRANSACTION, parcel, null, IBinder.FLAG_ONEWAY)
        } finally {
            parcel.recycle()
        }
        taskCompletion.setResult(null)
    }

    /**
     * First step of the state sequence: succeeds only from PENDING, so a second call, or a call
     * after markCreated, throws.
     */
    suspend fun create() {
        if (!(target as AtomicValue).compareAndSet(CreationState.PENDING, CreationState.CREATING)) {
            throw NullPointerException()
        }
    }

    /**
     * Returns the index just past the end-of-image marker, or the buffer size when the scan is
     * skipped or fails. The scan runs only when target is non-null and either the device brand and
     * model match the quirk's list, the quirk's own check passes, or the buffer exceeds 10,000,000
     * bytes.
     */
    fun findJpegEnd(bufferData: ByteArray): Int {
        if (target != null && ("Samsung".equals(Build.BRAND, ignoreCase = true) &&
                LargeJpegImageQuirk.a.contains(Build.MODEL.uppercase(Locale.US)) ||
                LargeJpegImageQuirk.e() ||
                bufferData.size > 10000000)
        ) {
            // Starts at 2 to step over the two-byte start-of-image marker.
            var cursor = 2
            var foundEnd: Int
            while (true) {
                if (cursor + 4 <= bufferData.size && bufferData[cursor] == (-1).toByte()) {
                    var scanCursor = cursor + 2
                    // Segment length is big-endian in the two bytes after the marker; bytes 0x00
                    // 0x10 give 16, so a marker at 2 moves the cursor to 2 + 16 + 2 = 20.
                    val markerLen: Int =
                        ((bufferData[scanCursor].toInt() and 0xff) shl 8) or (bufferData[cursor + 3].toInt() and 0xff)
                    // 0xFF 0xDA starts the scan data; look for the 0xFF 0xD9 end-of-image marker after it
                    if (bufferData[cursor + 1] == (-38).toByte()) {
                        foundEnd = -1
                        while (scanCursor + 2 <= bufferData.size) {
                            if (bufferData[scanCursor] == (-1).toByte() && bufferData[scanCursor + 1] == (-39).toByte()) {
                                foundEnd = scanCursor + 2
                                break
                            }
                            scanCursor++
                        }
                        // Leaves the outer loop whether or not the end marker was found; foundEnd
                        // stays -1 if it was not.
                        break
                    }
                    cursor += markerLen + 2
                    continue
                }
                // A non-marker byte or fewer than four bytes left ends the walk with no result,
                // and the full buffer size is returned.
                foundEnd = -1
                break
            }
            if (foundEnd != -1) {
                return foundEnd
            }
            return bufferData.size
        }
        return bufferData.size
    }

    /**
     * Listeners flagged keepRegistered are left alone; others are removed while holding the list's
     * own monitor, so the removal is serialized with any other code that locks the same list.
     */
    fun unregister(listener: RegisteredListener) {
        if (!listener.keepRegistered) {
            val registry = target as ListenerRegistry
            synchronized(registry.listeners) {
                registry.listeners.remove(listener)
            }
        }
    }

    /**
     * Uses getAndSet, so the state becomes CREATED even when the previous state was not CREATING,
     * and only then throws.
     */
    fun markCreated() {
        val state = target as AtomicValue
        if (AtomicValue.valueUpdater.getAndSet(state, CreationState.CREATED) != CreationState.CREATING) {
            throw NullPointerException()
        }
    }

    /**
     * Throws until setDelegate has installed a delegate; after that each call is forwarded to it.
     */
    override fun get(): Any? {
        val delegate = target as ValueFactory?
        if (delegate == null) {
            throw IllegalStateException()
        }
        return delegate.get()
    }

    override fun onFailure(t: Throwable) {
        when (kind) {
            0, 1, 4 -> ReplyHelper.failure(t, target as ReplyCallback)

            // For these kinds a CanceledOperationException counts as success with a null value
            // instead of an error.
            2, 3, 5 -> {
                val callback = target as ReplyCallback
                if (t is CanceledOperationException) {
                    ReplyHelper.success(null, callback)
                } else {
                    ReplyHelper.failure(t, callback)
                }
            }

            // The unbind task must run on the main thread; from another thread it is posted and
            // this thread blocks up to 30 seconds, failing on timeout or wrapping an interruption.
            25 -> {
                val provider = target as CameraProviderImpl
                val unbindTask = DispatchTask(23, provider)
                if (ThreadUtil.isMainThread()) {
                    unbindTask.run()
                } else {
                    val latch = CountDownLatch(1)
                    Checks.checkState(
                        "Unable to post to main thread",
                        Handler(Looper.getMainLooper()).post(LatchedRunnable(5, unbindTask, latch)),
                    )
                    try {
                        if (!latch.await(30000L, TimeUnit.MILLISECONDS)) {
                            throw IllegalStateException("Timeout to wait main thread execution")
                        }
                    } catch (e: InterruptedException) {
                        throw TaskExecutionException(e)
                    }
                }
                val shutdownFuture: PendingFuture
                val current = provider.cameraRuntime
                if (current != null) {
                    // Drops the provider's own listener entries from the runtime before shutting
                    // the runtime down.
                    current.listenerList.entries.removeAll { it.listener == provider }
                    val runtime = provider.cameraRuntime!!
                    shutdownFuture = synchronized(runtime.lock) {
                        runtime.handler.removeCallbacksAndMessages("retry_token")
                        // Stage 0 shuts down at once with a completed future, stage 1 refuses,
                        // stages 2 and 3 quit the scheduler thread and build a new shutdown
                        // future, and any other stage reuses the runtime's existing one.
                        val stage = InitStates.ordinal(runtime.initState)
                        if (stage != 0) {
                            if (stage == 1) {
                                throw IllegalStateException("CameraX could not be shutdown when it is initializing.")
                            }
                            if (stage == 2 || stage == 3) {
                                runtime.initState = 5
                                CameraRuntime.quitThread(runtime.schedulerThread)
                                runtime.shutdownFuture = FutureUtil.getFuture(MultiCallbackHandler(1, runtime))
                            }
                            runtime.shutdownFuture
                        } else {
                            runtime.initState = 5
                            CompletedFuture.EMPTY
                        }
                    }
                } else {
                    shutdownFuture = CompletedFuture.EMPTY
                }
                // Clears the cached camera info and ids under the provider lock, so a later
                // initialize starts from empty state and waits on this shutdown future.
                synchronized(provider.lock) {
                    provider.initializeFuture = null
                    provider.shutdownFuture = shutdownFuture
                    provider.cameraInfoMap.clear()
                    provider.cameraIdSet.clear()
                }
                provider.update(null, null)
            }

            27 -> {
                val recorder = target as VideoRecorder
                // A failure here means an active recording must exist; an already finalized
                // recording is not finished a second time.
                Checks.checkState("In-progress recording shouldn't be null", recorder.activeRecording != null)
                if (!recorder.activeRecording!!.isFinalized) {
                    Logger.debug("Recorder", "Encodings end with error: $t")
                    // The error code passed depends on whether a video output is present.
                    recorder.finishRecording(if (recorder.videoOutput == null) 8 else 6, t)
                }
            }

            else -> {
                Logger.error("VideoEncoderSession", "VideoEncoder configuration failed.", t)
                (target as EncoderSession).release()
            }
        }
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // The checked collector is released in finally, so it is released even when the block
        // throws or the coroutine is cancelled.
        val safeCollector = CheckedFlowCollector(collector, coroutineContext)
        try {
            @Suppress("UNCHECKED_CAST")
            val block = target as suspend FlowCollector<Any?>.() -> Unit
            safeCollector.block()
        } finally {
            safeCollector.release()
        }
    }

    override fun onSuccess(value: Any?) {
        when (kind) {
            0, 1, 2, 4 -> ReplyHelper.success(null, target as ReplyCallback)

            3 -> ReplyHelper.success(value, target as ReplyCallback)

            // The Int result is widened to Long before replying, so 7 is sent as 7L.
            5 -> ReplyHelper.success((value as Int).toLong(), target as ReplyCallback)

            25 -> {
            }

            27 -> {
                Logger.debug("Recorder", "Encodings end successfully.")
                val recorder = target as VideoRecorder
                // Finishes with whatever error code and cause the recorder has stored, so a
                // successful encoder end can still report an earlier error.
                recorder.finishRecording(recorder.pendingErrorCode, recorder.pendingErrorCause)
            }

            else -> {
            }
        }
    }

    companion object {
        private fun initialTarget(kind: Int): Any? =
            when (kind) {
                9 -> Camera2Quirks.getAll().get(SmallDisplaySizeQuirk::class.java)
                10 -> CoreQuirks.quirks.get(LargeJpegImageQuirk::class.java)
                18 -> DefaultValue
                24 -> ValueHolder()
                else -> Camera2Quirks.getAll().get(CloseCameraDeviceOnCameraGraphCloseQuirk::class.java)
            }

        /**
         * Allows a single assignment: once target is non-null any further call throws, which keeps
         * get pointed at one delegate.
         */
        @JvmStatic
        fun setDelegate(adapter: CallbackAdapter, delegate: ValueFactory?) {
            if (adapter.target != null) {
                throw IllegalStateException()
            }
            adapter.target = delegate
        }
    }
}
