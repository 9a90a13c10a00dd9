package p5

import kotlinx.coroutines.flow.FlowCollector

/** Passes a value on unless action finds it the same as the last one passed. */
class DistinctCollector(private val state: h6.LastValueState, private val downstream: FlowCollector<Any?>, private val action: g6.EquivalenceCheck) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (!state.set || !action.d(state.a, value)) {
            state.a = value
            state.set = true
            downstream.emit(value)
        }
    }
}
