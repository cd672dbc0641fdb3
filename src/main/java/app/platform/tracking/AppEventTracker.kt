/*
 * Starts two long-running trackers, one for connectivity events and one for notification settings
 * changes. Each runs in its own coroutine on the given scope, on the dispatcher supplied by that
 * tracker's own dependencies.
 */
package app.platform.tracking

import app.courier.domain.usecase.ConnectivityEventsCollector
import app.courier.domain.usecase.TrackInternetConnectivityEventsUseCase
import app.courier.ui.home.usecase.NotificationSettingsTracker
import app.courier.ui.home.usecase.TrackNotificationSettingsChangedDependencies
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// File: app/platform/tracking/AppEventTracker.kt

class AppEventTracker(
    private val coroutineScope: CoroutineScope,
    private val trackInternetConnectivityEventsUseCase: TrackInternetConnectivityEventsUseCase,
    private val trackNotificationSettingsChangedUseCase: TrackNotificationSettingsChangedDependencies
) : TrackingStarter {

    /**
     * Returns at once; each call launches a new pair of coroutines, which live as long as
     * coroutineScope.
     */
    override fun start() {
        coroutineScope.launch(trackInternetConnectivityEventsUseCase.defaultDispatcher) {
            ConnectivityEventsCollector(trackInternetConnectivityEventsUseCase)()
        }

        coroutineScope.launch(trackNotificationSettingsChangedUseCase.ioDispatcher) {
            NotificationSettingsTracker(trackNotificationSettingsChangedUseCase).track()
        }
    }
}
