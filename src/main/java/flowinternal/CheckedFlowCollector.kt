package flowinternal

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

/** Passes values to collector only from the coroutine context it was made in, and until released. */
class CheckedFlowCollector(private val collector: FlowCollector<Any?>, private val context: CoroutineContext) : FlowCollector<Any?> {
    private var released = false

    override suspend fun emit(value: Any?) {
        check(!released) { "Emission after the flow ended" }
        check(coroutineContext == context) { "Emission from another coroutine context than the collector's" }
        collector.emit(value)
    }

    fun release() {
        released = true
    }
}
