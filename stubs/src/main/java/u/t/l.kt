// Stand-in for AndroidX Paging's CombinedLoadStates under its obfuscated name: a_5 refresh, b prepend, c append.
package u.t

import androidx.paging.CombinedLoadStates

data class l(val a_5: c0_2, val b: c0_2, val c: c0_2) {
    companion object {
        @JvmStatic
        fun of(states: CombinedLoadStates) = l(c0_2.of(states.refresh), c0_2.of(states.prepend), c0_2.of(states.append))
    }
}
