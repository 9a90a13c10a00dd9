package b2

/** A flow's start action, run with the collector. */
fun interface FlowStartAction {
    suspend fun f(collector: r6.h_2)
}
