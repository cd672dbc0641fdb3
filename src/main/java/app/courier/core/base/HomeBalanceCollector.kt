package app.courier.core.base

import app.common.money.BalanceValue
import app.common.util.formatBalance
import kotlinx.coroutines.flow.FlowCollector

internal class HomeBalanceCollector(
    private val fragment: CourierService,
) : FlowCollector<BalanceValue> {

    override suspend fun emit(balance: BalanceValue) = fragment.launchWithLifecycle {
        with(fragment.bindingOf()) {
            val context = root.context
            tvBalance.text = balance.formatBalance(context)
        }
    }
}
