/*
 * Turns a swipe-to-refresh gesture into a refresh of the fragment's history adapter, which must be
 * non-null when the gesture fires.
 */
package app.courier.di.dayHistory

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding.RefreshPagerBinding

class RefreshListener(
    private val fragment: WeekBalanceFragment,
    binding: RefreshPagerBinding
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // Reload the paged data from scratch
        fragment.historyAdapter!!.refresh()
    }
}
