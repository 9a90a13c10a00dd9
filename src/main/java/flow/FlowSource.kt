package flow

interface FlowSource {
    suspend fun collect(collector: FlowSink)
}
