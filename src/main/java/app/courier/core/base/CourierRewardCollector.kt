/*
 * Turns each completed order event into a reward dialog event that carries the order id and the
 * courier reward. The event is emitted on the home view model's event channel.
 */
package app.courier.core.base

import app.courier.domain.repository.OrderRepository.OrderEvent.CompletedOrder
import kotlinx.coroutines.flow.FlowCollector
import ua.obdavo.app.courier.ui.home.HomeViewModel
import ua.obdavo.app.courier.ui.home.HomeViewModel.HomeEvent

internal class CourierRewardCollector(private val viewModel: HomeViewModel) : FlowCollector<CompletedOrder> {

    override suspend fun emit(value: CompletedOrder) { viewModel.eventChannel.emit(HomeEvent.ShowRewardDialog(value.order.id, value.order.courierReward)) }
}
