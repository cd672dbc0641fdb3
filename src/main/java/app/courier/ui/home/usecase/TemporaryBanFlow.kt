/*
 * Turns each ban value into a timer state: no ban gives Inactive, an unexpired ban gives Active
 * until its end, and an expired one calls getCourier(true) before emitting Inactive.
 */
package app.courier.ui.home.usecase

import app.courier.core.base.BonusTimerState
import app.courier.order.Courier
import app.notifications.getLocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TemporaryBanFlow(
	private val upstream: Flow<Courier.BanInfo?>,
	private val stateSource: TemporaryBanDependencies
) : Flow<BonusTimerState> {

	override suspend fun collect(collector: FlowCollector<BonusTimerState>) {
		upstream.collect { ban ->
			val state = when {
				ban == null -> BonusTimerState.Inactive
				else -> {
					val now = stateSource.kronosClock.getLocalDateTime()
					val until = ban.until.atZone(ZoneId.systemDefault()).toLocalDateTime()
					// Inclusive: with until at 12:00, now 12:00 stays Active, 12:01 gives
					// Inactive.
					if (now <= until) {
						BonusTimerState.Active(until)
					} else {
						// the ban has expired
						stateSource.courierRepository.getCourier(true)
						BonusTimerState.Inactive
					}
				}
			}
			collector.emit(state)
		}
	}
}
