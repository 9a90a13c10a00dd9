package r6

/** A flow collector: takes each value a flow emits. */
fun interface h_2 {
    suspend fun emit(value: Any?)
}
