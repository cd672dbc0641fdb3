/*
 * Picks which LocationViewState stream the caller's collector receives. With no error, the stream
 * is driven by the view model's locationFlow. With an error, the stream emits ErrorState first,
 * and for a fake GPS it checks for active orders before it either keeps going or stops.
 */
package app.courier.service.location

import android.location.Location
import app.model.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import timber.log.Timber

class LocationObserver(private val viewModel: CourierLocationViewModel) {
    suspend fun observe(collector: FlowCollector<LocationViewState>, errorType: LocationErrorType?) {
        val flow = if (errorType != null) {
            Timber.tag("CourierLocationVM").i("New error state: $errorType")
            m.a.a.a.v0.m.n1.c.D(ActiveOrdersCheck(LocationViewState.ErrorState(errorType), errorType))
                .flowOn(Dispatchers.IO)
        } else {
            LocationFlow(viewModel.locationFlow)
        }

        // Suspends until the chosen flow completes, so with no error this lasts as long as
        // locationFlow keeps emitting.
        collector.emitAll(flow)
    }

    private class LocationFlow(private val source: Flow<Location?>) : Flow<LocationViewState> {
        private class LocationCollector(private val downstream: FlowCollector<LocationViewState>) : FlowCollector<Location?> {
            override suspend fun emit(value: Location?) {
                // The location value is dropped, so every emission, null included, becomes the
                // same UpdateState.
                downstream.emit(LocationViewState.UpdateState)
            }
        }

        override suspend fun collect(collector: FlowCollector<LocationViewState>) {
            source.collect(LocationCollector(collector))
        }
    }

    private inner class ActiveOrdersCheck(
        private val errorState : LocationViewState.ErrorState,
        private val errorType: LocationErrorType
    ) :
        Flow<LocationViewState> {

        override suspend fun collect(collector: FlowCollector<LocationViewState>) {
            collector.emit(errorState)
            // Only GPS_FAKE goes further; GPS_DISABLED and NETWORK_DISABLED end the flow after the
            // single ErrorState.
            if (errorType == LocationErrorType.GPS_FAKE) {
                val has = viewModel.hasActiveOrderUseCase.hasActiveOrders()
                // A failed lookup is treated the same as having no active orders.
                if (has is ApiResult.ApiSuccess && has.value) {
                    Timber.tag("CourierLocationVM").i("Active orders found, continue to send location even if fake.")
                    // Repeats ErrorState for each further location, so the flow stays open for as
                    // long as locationFlow runs.
                    viewModel.locationFlow.collect {
                        collector.emit(errorState)
                    }
                } else {
                    Timber.tag("CourierLocationVM").i("No active orders found, shutting down.")
                    // StoppedState is emitted after turnUserOffline whatever Boolean it returns.
                    viewModel.turnUserOfflineUseCase.turnUserOffline()
                    collector.emit(LocationViewState.StoppedState)
                }
            }
        }
    }
}
