/*
 * Wraps a downstream collector in one of two modes fixed at construction, with exactly one of test
 * and map non-null.
 */
package r6

import kotlinx.coroutines.flow.FlowCollector

/** Passes each value on: mapped through map, or while test allows it (kind 0), else aborts with s6.FlowAbortedException(this). */
class MapOrTakeWhileCollector : FlowCollector<Any?> {
    private val downstream: FlowCollector<Any?>
    private val test: b2.ValuePredicate?
    private val map: b2.ValueTransform?

    constructor(@Suppress("UNUSED_PARAMETER") kind: Int, test: b2.ValuePredicate, downstream: FlowCollector<Any?>) {
        this.downstream = downstream
        this.test = test
        this.map = null
    }

    constructor(downstream: FlowCollector<Any?>, map: b2.ValueTransform) {
        this.downstream = downstream
        this.test = null
        this.map = map
    }

    override suspend fun emit(value: Any?) {
        // map is checked first. If it is null, the test constructor ran, so test!! cannot fail.
        when {
            map != null -> downstream.emit(map.a(value))
            // A failed test ends the flow by throwing an exception tagged with this collector.
            test!!.a(value) -> downstream.emit(value)
            else -> throw s6.FlowAbortedException(this)
        }
    }
}
