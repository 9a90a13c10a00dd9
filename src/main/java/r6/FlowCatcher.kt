package r6

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

object FlowCatcher {
    /** Collects upstream into collector; returns null, or what upstream threw (a collector's own failure is rethrown). */
    suspend fun collectCatching(upstream: Flow<Any?>, collector: FlowCollector<Any?>): Throwable? {
        var downstream: Throwable? = null
        try {
            upstream.collect { value ->
                try {
                    collector.emit(value)
                } catch (e: Throwable) {
                    downstream = e
                    throw e
                }
            }
        } catch (e: Throwable) {
            if (e === downstream) throw e
            return e
        }
        return null
    }
}
