package b2

import kotlinx.coroutines.flow.FlowCollector

/** A flow's start action, run with the collector. */
fun interface FlowStartAction {
    suspend fun f(collector: FlowCollector<Any?>)
}
