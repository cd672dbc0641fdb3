/*
 * Runs a foreground service that keeps one location notification posted and rewrites it from the
 * view states of CourierLocationViewModel. onCreate posts the notification, builds the view model
 * from the injected factory, then collects combineInformationFlow in lifecycleScope. Update states
 * restore the normal text, error states swap in a message per error type, and a stopped state ends
 * the service, as does a stop action sent to onStartCommand. The companion flag isRunning is set
 * at the end of onCreate and cleared in onDestroy.
 */
package ua.obdavo.app.courier.service.location

import android.app.Notification
import android.app.Service
import android.content.Intent

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import javax.inject.Inject

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import app.courier.service.location.CourierLocationViewModel
import app.courier.service.location.LocationErrorType
import app.courier.service.location.LocationViewState
import app.notifications.NotificationChannels

import ua.obdavo.courier_app.R

class CourierLocationService : BaseService() {
    @Inject
    lateinit var providerFactory: ViewModelProvider.Factory

    /**
     * LazyThreadSafetyMode.NONE creates the manager on first access without locking, so it should
     * only be read from one thread; the lifecycleScope collector runs on the main thread.
     */
    val notificationManager = lazy<NotificationManagerCompat?>(LazyThreadSafetyMode.NONE) {
        NotificationManagerCompat.from(this)
    }

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: CourierLocationViewModel

    override fun onCreate() {
        // Channels are created before any notification is built on them below.
        NotificationChannels.createAllChannels(this)
        // Called before super.onCreate and before any view model work, so the service is in the
        // foreground at once; every later notify reuses this id.
        startForeground(
            12345678,
            NotificationChannels.buildNotification(
                this, "obdavo.courier.channel.location",
                getString(R.string.location_notification_title),
                getString(R.string.location_notification_text),
                ongoing = true
            )
        )
        super.onCreate()

        // create is called on the factory directly, so the view model lives only as long as this
        // field and is not kept in a ViewModelStore.
        viewModel = providerFactory.create(CourierLocationViewModel::class.java)

        lifecycleScope.launch {
            // collectLatest drops work on an older state when a newer one arrives; collection ends
            // when lifecycleScope is cancelled on destroy.
            viewModel.combineInformationFlow()
                .collectLatest { viewState ->
                    when (viewState) {
                        is LocationViewState.UpdateState -> {
                            val notification = NotificationChannels.buildNotification(
                                this@CourierLocationService,
                                "obdavo.courier.channel.location",
                                getString(R.string.location_notification_title),
                                getString(R.string.location_notification_text),
                                ongoing = true
                            )
                            // Reusing the foreground id replaces the current notification instead
                            // of adding a second one; a null manager skips the update.
                            notificationManager.value?.notify(12345678, notification)
                        }
                        is LocationViewState.ErrorState -> {

                            // Used as an expression, so a new LocationErrorType value fails to
                            // compile until it gets a branch here.
                            val notification: Notification = when (viewState.type) {
                                LocationErrorType.GPS_DISABLED -> {
                                    // Posted with ongoing = false, so the user can swipe this one
                                    // away, while the GPS_FAKE notice below stays ongoing.
                                    NotificationChannels.buildNotification(
                                        this@CourierLocationService,
                                        "obdavo.courier.channel.location",
                                        getString(R.string.reachability_error_location_title),
                                        getString(R.string.reachability_error_location_description),
                                        ongoing = false
                                    )
                                }
                                LocationErrorType.GPS_FAKE -> {
                                    NotificationChannels.buildNotification(
                                        this@CourierLocationService,
                                        "obdavo.courier.channel.location",
                                        getString(R.string.fake_location_title),
                                        getString(R.string.reachability_error_location_description),
                                        ongoing = true
                                    )
                                }
                                LocationErrorType.NETWORK_DISABLED -> {
                                    NotificationChannels.buildNotification(
                                        this@CourierLocationService,
                                        "obdavo.courier.channel.location",
                                        getString(R.string.reachability_error_network_title),
                                        getString(R.string.reachability_error_network_description),
                                        ongoing = false
                                    )
                                }
                            }
                            notificationManager.value?.notify(12345678, notification)
                        }
                        is LocationViewState.StoppedState -> {
                            // Removes the notification, then stopSelf ends the service regardless
                            // of start ids, which triggers onDestroy and clears isRunning.
                            stopForeground(true)
                            stopSelf()
                        }
                    }
                }
        }

        // Plain static flag shared by all instances: true from here until onDestroy.
        isRunning = true
    }

    override fun onDestroy() {
        isRunning = false
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        // Only this action is handled; a null intent, as on a sticky restart, or any other action
        // leaves the service running.
        when (intent?.action) {
            "SERVICE_ACTION_STOP" -> {
                stopForeground(true)
                // stopSelf(startId) stops only if startId is the most recent start request.
                stopSelf(startId)
            }
        }

        // START_STICKY lets the system recreate the service after killing it, running onCreate
        // again and restoring the foreground notification.
        return Service.START_STICKY
    }

    companion object {
        var isRunning = false
    }
}
