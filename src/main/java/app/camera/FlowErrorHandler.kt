package app.camera

import kotlinx.coroutines.flow.FlowCollector

/** Handles the failure of an upstream flow, with the collector at hand. */
fun interface FlowErrorHandler {
    suspend fun e(collector: FlowCollector<Any?>, cause: Throwable)
}
