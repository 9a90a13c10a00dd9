package app.camera

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A flow of the given values. */
class ValuesFlow(private vararg val values: Any?) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        for (value in values) collector.emit(value)
    }
}
