package flow

interface FlowSink {
    suspend fun emit(value: Any?)
}
