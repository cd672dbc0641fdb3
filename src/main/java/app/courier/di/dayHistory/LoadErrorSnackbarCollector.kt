/*
 * Shows an indefinite error snackbar while the load state that matters for the selected page is an
 * error, and hides it otherwise. The selected page index and the history adapter's load states are
 * combined into a nullable error, passed through c.X, then collected. Each emission first
 * dismisses any existing snackbar, so at most one is shown.
 */
package app.courier.di.dayHistory

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.combine
import m.a.a.a.v0.m.n1.c
import androidx.paging.LoadState
import ua.obdavo.courier_app.R
import app.ui.binding.RefreshPagerBinding

class LoadErrorSnackbarCollector(
    private val fragment: WeekBalanceFragment,
    private val binding: RefreshPagerBinding
) {
    suspend fun collect() {
        val selectedPage = fragment.pageIndex
        c.X(
            combine(selectedPage, fragment.historyAdapter!!.loadStateFlow) { pageIndex, loadStates ->
                // The first and last pages show the prepend/append state, the others the refresh state
                when (pageIndex) {
                    0 -> loadStates.prepend
                    // With itemCount 5, page 4 maps to append. Page 0 takes the prepend branch
                    // first, even when it is also the last page.
                    fragment.historyAdapter!!.itemCount - 1 -> loadStates.append
                    else -> loadStates.refresh
                } as? LoadState.Error
            }
        ).collect { error ->
            fragment.errorSnackbar?.dismiss()
            // The field is cleared before the null check, so a non-error emission leaves no
            // snackbar referenced.
            fragment.errorSnackbar = null
            if (error != null) {
                fragment.errorSnackbar = Snackbar.make(
                    binding.coordinator,
                    R.string.message_unknown_error,
                    BaseTransientBottomBar.LENGTH_INDEFINITE
                ).also {
                    // Retry the failed load
                    it.setAction(R.string.message_reload) { fragment.historyAdapter!!.retry() }
                    it.show()
                }
            }
        }
    }
}
