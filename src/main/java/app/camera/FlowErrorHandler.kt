package app.camera

/** Handles the failure of an upstream flow, with the collector at hand. */
fun interface FlowErrorHandler {
    suspend fun e(collector: r6.h_2, cause: Throwable)
}
