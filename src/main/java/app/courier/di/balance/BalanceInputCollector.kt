package app.courier.di.balance

import kotlinx.coroutines.flow.collect
import ua.obdavo.app.courier.ui.menu.balance.BalanceFragment

class BalanceInputCollector(private val fragment: BalanceFragment) {
    suspend fun collect() {
        fragment.viewModel.isInputLocked.collect { locked ->
            fragment.binding?.amountInput?.isEnabled = !locked
        }
    }
}
