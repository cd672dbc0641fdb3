/*
 * Watches the courier shifts flow and, for each courier emitted, syncs the location service and
 * home screen with whether the courier may work. An active courier gets the service started if
 * needed and is stored with banWarningShown true. Any other courier triggers a refresh event, a
 * stop request, a logout dialog event, and is stored with banWarningShown false.
 */
package app.courier.core.base

import android.app.Application
import android.content.Intent
import android.os.Build
import app.courier.order.Courier
import app.notifications.emitLazily
import kotlinx.coroutines.flow.FlowCollector
import ua.obdavo.app.courier.service.location.CourierLocationService
import ua.obdavo.app.courier.ui.home.HomeViewModel

/**
 * Suspends for as long as the shifts flow runs, handing every emitted courier to one new
 * CourierStateObserver.
 */
internal suspend fun collectCourierState(viewModel: HomeViewModel, application: Application) {
    viewModel.courierRepository.observeShifts().collect(CourierStateObserver(viewModel, application))
}

internal class CourierStateObserver(
    private val viewModel: HomeViewModel,
    private val application: Application
) : FlowCollector<Courier> {

    override suspend fun emit(value: Courier) {
        // A status string that matches no known status counts as UNKNOWN
        val courierState = Courier.CourierStatus.values().firstOrNull { it.value == value.email }
            ?: Courier.CourierStatus.UNKNOWN

        // All three must hold, e.g. a BLOCKED courier is inactive even when verified is true;
        // verified must be non-null here because the !! throws otherwise.
        val isCourierActive =
            courierState != Courier.CourierStatus.BLOCKED && value.banInfo == null && value.verified!!
        if (isCourierActive) {
            val context = application

            // The isRunning check skips a second start request when the service is already up.
            if (!CourierLocationService.isRunning) {
                val serviceIntent = Intent(context, CourierLocationService::class.java)
                if (Build.VERSION.SDK_INT >= 26) {
                    context.startForegroundService(serviceIntent)
                } else {
                    context.startService(serviceIntent)
                }
            }
            viewModel.banInfoState.value = value
            viewModel.banWarningShown.value = true
        } else {
            emitLazily(viewModel.eventChannel, HomeViewModel.HomeEvent.ShowRefreshState)

            val context2 = application
            if (CourierLocationService.isRunning) {
                // Stopping goes through the same start call, carrying SERVICE_ACTION_STOP as the
                // intent action, and is only sent when the service reports it is running.
                val serviceIntent = Intent(context2, CourierLocationService::class.java).apply {
                    action = "SERVICE_ACTION_STOP"
                }

                if (Build.VERSION.SDK_INT >= 26) {
                    context2.startForegroundService(serviceIntent)
                } else {
                    context2.startService(serviceIntent)
                }
            }
            viewModel.eventChannel.emit(HomeViewModel.HomeEvent.ShowLogoutDialog)

            viewModel.banInfoState.value = value
            viewModel.banWarningShown.value = false
        }
    }

}
