package app.mvi.base

import u.q.t0
import w.d.a.a.a.d

abstract class StoreViewModel<Intent : Any, out State : Any, out Label : Any, S : d<in Intent, out State, out Label>> constructor(
        val store: S
) : t0() {

    override fun b() {
        store.dispose()
    }

    fun dispatch(intent: Intent) {
        store.a(intent)
    }
}
