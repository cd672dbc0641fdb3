/*
 * Mirrors each value of the view model's isSaveEnabled flow onto the submit button's enabled
 * state, dropping values that arrive while the binding is null.
 */
package app.courier.di.balance

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import ua.obdavo.app.courier.ui.menu.balance.BalanceFragment

class BalanceButtonCollector(private val fragment: BalanceFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.isSaveEnabled.collect { enabled ->
            fragment.binding?.submitButton?.isEnabled = enabled
        }
    }
}
