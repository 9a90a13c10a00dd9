package r6

/** A flow: q emits its values into the collector. */
fun interface g_2 {
    suspend fun q(collector: h_2)
}
