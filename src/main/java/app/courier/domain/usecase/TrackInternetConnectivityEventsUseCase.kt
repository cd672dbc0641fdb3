/*
 * Records to analytics each period without internet while the shift is verified. The code watches
 * the shifts' verified flag and subscribes to connection monitor events only while that flag is
 * true, turning them into timestamped connected or disconnected changes. After a one-second
 * debounce, consecutive changes are paired. Only a lost-then-restored pair is saved, with both
 * timestamps. run suspends until the flow ends or the caller is cancelled.
 */
package app.courier.domain.usecase

import app.courier.domain.repository.ShiftRepository
import app.courier.flow.zipWithNext
import app.network.connectivity.ConnectionMonitor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import java.time.Clock
import ua.obdavo.app.courier.ui.home.analytics.LogisticsAnalyticsHolder

class TrackInternetConnectivityEventsUseCase(
        private val courierRepository: ShiftRepository,
        private val networkWatcher: ConnectionMonitor,
        private val connectivityAnalytics: LogisticsAnalyticsHolder,
        val defaultDispatcher: CoroutineDispatcher,
) {

    /**
     * timestamp is taken when a change passes distinctUntilChanged, before the debounce delay.
     */
    data class ConnectionChangeEvent(val networkConnectedAndChecked: Boolean, val timestamp: Long)

    /**
     * Milliseconds since the epoch in UTC.
     */
    private val clock: Clock = Clock.systemUTC()

    suspend fun run() {
        courierRepository.observeShifts()
                .map { it.verified }
                .filterNotNull()
                .distinctUntilChanged()
                .flatMapLatest { verified -> if (verified) networkWatcher.observeEvents() else emptyFlow() }
                .map { it.isAvailable() }
                .distinctUntilChanged()
                .map { connected -> ConnectionChangeEvent(connected, clock.millis()) }
                .debounce(1000)
                .zipWithNext { previousEvent, currentEvent -> previousEvent to currentEvent }
                // Only a lost connection followed by a restored one is reported
                .filter { (firstConnectivityEvent, secondConnectivityEvent) ->
                    !firstConnectivityEvent.networkConnectedAndChecked && secondConnectivityEvent.networkConnectedAndChecked
                }
                .flowOn(defaultDispatcher)
                .collect { (firstConnectivityEvent, secondConnectivityEvent) ->
                    connectivityAnalytics.saveInternetLostEvent(
                            firstConnectivityEvent.timestamp,
                            secondConnectivityEvent.timestamp
                    )
                }
    }

}
