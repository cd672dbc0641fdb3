/*
 * Maps each courier from the upstream to its nullable banInfo, giving the Flow<Courier.BanInfo?>
 * input that TemporaryBanFlow takes.
 */
package app.courier.ui.home.usecase

import app.courier.order.Courier
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TemporaryBanStateFlow(
	private val upstream: Flow<Courier>
) : Flow<Courier.BanInfo?> {

	override suspend fun collect(collector: FlowCollector<Courier.BanInfo?>) {
		upstream.collect { courier ->
			collector.emit(courier.banInfo)
		}
	}
}
