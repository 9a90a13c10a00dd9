package s6

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

/** Forwards values to downstream; emitting after release() or from another context fails. */
class SafeFlowCollector(private val downstream: FlowCollector<Any?>, private val context: CoroutineContext) : FlowCollector<Any?> {
    private var released = false

    override suspend fun emit(value: Any?) {
        check(!released && coroutineContext == context) { "Flow invariant is violated" }
        downstream.emit(value)
    }

    fun release() {
        released = true
    }
}
