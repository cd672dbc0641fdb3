/*
 * For each balance emitted, schedules a lifecycle-bound block on the fragment that formats the
 * balance with the binding root's context and writes it into tvBalance.
 */
package app.courier.core.base

import app.model.BalanceValue
import ua.obdavo.app.courier.utils.formatPrice as formatBalance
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
