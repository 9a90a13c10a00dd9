package p5

/** Passes a value on unless action finds it the same as the last one passed. */
class o_2(private val state: h6.m_2, private val downstream: r6.h_2, private val action: g6.p_2) : r6.h_2 {
    override suspend fun emit(value: Any?) {
        if (!state.set || !action.d(state.a, value)) {
            state.a = value
            state.set = true
            downstream.emit(value)
        }
    }
}
