/*
 * On each call it picks a state, and if that differs from adapter.d, it compares z for the old and
 * new states to make at most one call at index 0, then stores the new state in d.
 */
package app.courier.di.dayBalance

import u.t.c0_2
import u.t.d0_2
import u.t.l

class LoadStateAdapterUpdater(private val adapter: d0_2<*>) : (l) -> Unit {
    override fun invoke(loadStates: l) {
        // a_5 is used only when it is a c0_2.b; otherwise c is used.
        val loadState = (loadStates.a_5 as? c0_2.b)
            ?: loadStates.c
        if (adapter.d != loadState) {
            val oldVisible = adapter.z(adapter.d)
            val newVisible = adapter.z(loadState)
            if (oldVisible && !newVisible) {
                adapter.a_5.f(0, 1)
            } else if (newVisible && !oldVisible) {
                adapter.a_5.e(0, 1)
            } else if (oldVisible && newVisible) {
                adapter.j(0)
            }
            adapter.d = loadState
        }
    }
}
