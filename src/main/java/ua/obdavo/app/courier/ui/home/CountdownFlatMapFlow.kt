/*
 * Turns a bonus timer state into a stream of HH:MM:SS countdown strings sent to the collector. An
 * Active state whose end time is not yet past ticks through tickFromUntil on Dispatchers.Default,
 * and each tick is mapped to the time left. Every other state, and an end time already passed,
 * emits nothing. When the tick stream ends, including by cancellation or error, it waits three
 * seconds and then fetches a fresh courier from the repository.
 */
package ua.obdavo.app.courier.ui.home

import app.courier.core.base.BonusTimerState
import app.courier.core.base.tickFromUntil
import app.notifications.getLocalDateTime
import java.time.Duration
import java.time.ZoneId
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion

class CountdownFlatMapFlow(
    private val viewModel: HomeViewModel
) : suspend (FlowCollector<String>, BonusTimerState) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<String>,
        banState: BonusTimerState
    ) {
        val flow = when (banState) {
            is BonusTimerState.Active -> {
                val now = viewModel.kronosClock.getLocalDateTime()
                // the deadline is moved into the system zone as a local date-time so it compares
                // directly with the clock value
                val until = banState.until.atZone(ZoneId.systemDefault()).toLocalDateTime()

                // a deadline already in the past yields an empty flow, so no refresh is triggered
                // either
                if (now <= until) with(until) {
                    require(now <= this) { "'until' should be equal or higher then 'from'" }

                    // when now equals until exactly, only one value is emitted, which formats as
                    // 00:00:00
                    val ticks = if (now == this) flowOf(this)
                    else flow { tickFromUntil(now, until) }.flowOn(Dispatchers.Default)

                    ticks
                        // time left until 'until' on every tick
                        .map { now -> Duration.between(now, until) }
                        // convert to string
                        .map { duration ->
                            val h = duration.toHours()
                            // e.g. 1h 5m 7s left gives h = 1, m = 5, s = 7, formatted as 01:05:07
                            val m = duration.minusHours(h).toMinutes()
                            val s = duration.minusHours(h).minusMinutes(m).seconds
                            "%02d:%02d:%02d".format(h, m, s)
                        }
                        .onCompletion {
                            // after the countdown ends, wait a bit and then end the shift
                            delay(TimeUnit.SECONDS.toMillis(3))
                            viewModel.courierRepository.getCourier(fresh = true)
                        }
                }
                else emptyFlow()
            }
            else -> emptyFlow()
        }

        return collector.emitAll(flow)
    }
}
