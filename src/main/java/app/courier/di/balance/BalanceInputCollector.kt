/*
 * Locks the amount input during a save: each true from isSavingState disables the field, and false
 * enables it again.
 */
package app.courier.di.balance

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import ua.obdavo.app.courier.ui.menu.balance.BalanceFragment

class BalanceInputCollector(private val fragment: BalanceFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.isSavingState.collect { locked ->
            fragment.binding?.amountInput?.isEnabled = !locked
        }
    }
}
