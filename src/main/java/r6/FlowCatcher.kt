package r6

object FlowCatcher {
    /** Collects upstream into collector; returns null, or what upstream threw (a collector's own failure is rethrown). */
    suspend fun f(upstream: g_2, collector: h_2): Throwable? {
        var downstream: Throwable? = null
        try {
            upstream.q { value ->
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
