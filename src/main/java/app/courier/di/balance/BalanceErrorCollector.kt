/*
 * Shows a short Snackbar for each message from the view model's balanceErrorState, anchored to the
 * submit button; a null message falls back to a generic error text.
 */
package app.courier.di.balance

import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import ua.obdavo.app.courier.ui.menu.balance.BalanceFragment
import ua.obdavo.courier_app.R

class BalanceErrorCollector(private val fragment: BalanceFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.balanceErrorState.collect { message ->
            val binding = fragment.binding ?: return@collect
            val text = message ?: fragment.getString(R.string.message_unknown_error)
            val sb: Snackbar = Snackbar.make(binding.coordinatorContainer, text, Snackbar.LENGTH_SHORT).apply {
                setAnchorView(binding.submitButton)
            }
            sb.show()
        }
    }
}
