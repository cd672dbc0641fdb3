// Stand-in for AndroidX Paging's LoadState under its obfuscated name (c0_2.a Error, c0_2.b Loading,
// c0_2.c NotLoading), the same states as androidx.paging.LoadState (the Paging stand-in in stubs/androidx/paging).
package u.t

import androidx.paging.LoadState

abstract class c0_2 {

    data class a(val b: Throwable) : c0_2()

    object b : c0_2()

    data class c(val a: Boolean) : c0_2()

    companion object {
        @JvmStatic
        fun of(state: LoadState): c0_2 = when (state) {
            is LoadState.Error -> a(state.error)
            LoadState.Loading -> b
            is LoadState.NotLoading -> c(state.endOfPaginationReached)
        }
    }
}
