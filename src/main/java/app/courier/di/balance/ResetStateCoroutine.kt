package app.courier.di.balance

import app.cache.BalanceCacheImpl
import ua.obdavo.app.courier.ui.menu.balance.BalanceViewModel

class ResetStateCoroutine(private val viewModel: BalanceViewModel) {
    suspend fun invokeSuspend() {
        viewModel.shiftRepository.endShift(true)
        viewModel.balanceLeft.value = (viewModel.balanceCache as BalanceCacheImpl).remainingBalance
    }
}
