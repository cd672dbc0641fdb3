/*
 * Collects the history adapter's paging load states for as long as the calling coroutine runs,
 * driving the refresh spinner, pager position and navigation. The fragment's pendingRefresh flag
 * carries state between emissions. Stored prepend and append states are compared with each
 * emission so that only changed edge items redraw.
 */
package app.courier.di.dayHistory

import androidx.paging.LoadState
import app.ui.binding.RefreshPagerBinding

class LoadStateCollector(
    private val fragment: WeekBalanceFragment,
    private val binding: RefreshPagerBinding
) {
    suspend fun collect() {
        fragment.historyAdapter!!.loadStateFlow.collect { loadStates ->
            val adapter = fragment.historyAdapter!!
            when (loadStates.refresh) {
                is LoadState.NotLoading -> if (fragment.pendingRefresh) {
                    fragment.pendingRefresh = false
                    binding.viewPager.setCurrentItem(
                        adapter.itemCount - 2,
                        false
                    )
                }
                else -> Unit
            }
            // This reads the flag left by the previous emission, so the spinner shows only when
            // loading begins, not on repeated Loading emissions.
            binding.refreshLayout.isRefreshing = loadStates.refresh is LoadState.Loading
                    && !fragment.pendingRefresh
            fragment.pendingRefresh = loadStates.refresh is LoadState.Loading
            fragment.updateNavigation(binding)

            // Redraw the header/footer item when its load state changes
            val prepend = loadStates.prepend
            // The item-count check keeps an empty list from being notified at a position that does
            // not exist.
            if (adapter.prependLoadState != prepend && adapter.itemCount > 0) {
                adapter.notifyItemChanged(0)
            }
            adapter.prependLoadState = prepend

            val append = loadStates.append
            if (adapter.appendLoadState != append && adapter.itemCount > 0) {
                adapter.notifyItemChanged(adapter.itemCount - 1)
            }
            adapter.appendLoadState = append
        }
    }
}
