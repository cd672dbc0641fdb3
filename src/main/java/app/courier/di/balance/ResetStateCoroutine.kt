/*
 * Reloads the courier with true, waits for that call, then puts the cached remaining balance into
 * the view model's balance state.
 */
package app.courier.di.balance

import kotlinx.coroutines.CoroutineScope
import ua.obdavo.app.courier.ui.menu.balance.BalanceViewModel

class ResetStateCoroutine(private val viewModel: BalanceViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.courierRepository.getCourier(true)
        viewModel._balanceLeft.value = viewModel.balanceCache.getRemainingBalance()
    }
}
