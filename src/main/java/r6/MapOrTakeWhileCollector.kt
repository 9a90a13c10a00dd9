package r6

/** Passes each value on: mapped through map, or while test allows it (kind 0), else aborts with s6.FlowAbortedException(this). */
class MapOrTakeWhileCollector : h_2 {
    private val downstream: h_2
    private val test: b2.ValuePredicate?
    private val map: b2.ValueTransform?

    constructor(@Suppress("UNUSED_PARAMETER") kind: Int, test: b2.ValuePredicate, downstream: h_2) {
        this.downstream = downstream
        this.test = test
        this.map = null
    }

    constructor(downstream: h_2, map: b2.ValueTransform) {
        this.downstream = downstream
        this.test = null
        this.map = map
    }

    override suspend fun emit(value: Any?) {
        when {
            map != null -> downstream.emit(map.a(value))
            test!!.a(value) -> downstream.emit(value)
            else -> throw s6.FlowAbortedException(this)
        }
    }
}
