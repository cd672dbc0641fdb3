package app.courier.di.balance

import kotlinx.coroutines.flow.collect
import ua.obdavo.app.courier.ui.menu.balance.BalanceFragment

class BalanceButtonCollector(private val fragment: BalanceFragment) {
    suspend fun collect() {
        fragment.viewModel.submitEnabled.collect { enabled ->
            fragment.binding?.submitButton?.isEnabled = enabled
        }
    }
}
