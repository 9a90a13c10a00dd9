package app.camera

/** A flow of the given values. */
class ValuesFlow(private vararg val values: Any?) : r6.g_2 {
    override suspend fun q(collector: r6.h_2) {
        for (value in values) collector.emit(value)
    }
}
