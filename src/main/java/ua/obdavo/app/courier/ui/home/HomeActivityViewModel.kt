/*
 * Turns the GPS-enabled state into DialogEvents for HomeActivity over one shared flow. The init
 * block follows that state for the view model's lifetime: enabled emits Dismissed, and disabled
 * builds a prompt whose button listeners post OkClicked or CancelClicked back into the same flow.
 * The activity calls resetDialogState on start and requestLocationEnabledState on resume. The flow
 * has no replay, so events emitted while nobody collects are dropped.
 */
package ua.obdavo.app.courier.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import k.a.a.a.x.notifications.NotificationEnabledSource as GpsEnabledSource
import app.notifications.StringSource
import app.notifications.emitLazily
import ua.obdavo.courier_app.R

class HomeActivityViewModel @Inject constructor(
    val resourceProvider: StringSource,
    val gpsStateProvider: GpsEnabledSource,
    val locationProvider: app.location.LocationProvider
) : ViewModel() {

    /**
     * With no replay or buffer, emit suspends until every current subscriber has taken the event;
     * events exposes this same object as a read-only Flow.
     */
    val eventChannel = MutableSharedFlow<DialogEvent>()

    val events: Flow<DialogEvent> = eventChannel

    init {
        gpsStateProvider
            .isEnabled()
            .onEach { isEnabled ->
                when (isEnabled) {
                    true -> eventChannel.emit(DialogEvent.Dismissed)
                    false -> showGpsDialog()
                }
            }
            .launchIn(viewModelScope)
    }

    fun requestLocationEnabledState() {
        viewModelScope.launch {
            // Reads only the current value, unlike init, which follows changes; with location on,
            // nothing is emitted.
            if (!gpsStateProvider.isEnabled().value) {
                showGpsDialog()
            }
        }
    }

    fun resetDialogState() {
        viewModelScope.launch {
            // Idle opens no dialog in the activity and only passes through handleDialogEvent.
            eventChannel.emit(DialogEvent.Idle)
        }
    }

    /**
     * Launches instead of suspending so that plain dialog click lambdas can call it.
     */
    fun handleEvent(event: DialogEvent) {
        viewModelScope.launch {
            eventChannel.emit(event)
        }
    }

    /**
     * The title is empty and the texts come from resources; both listeners go back through
     * handleEvent, so clicks arrive as events in the same flow.
     */
    suspend fun showGpsDialog() {
        emitLazily(eventChannel,
            DialogEvent.ShowDialogWithListeners(
                title = "",
                message = resourceProvider.getString(R.string.alert_gps_msg),
                okBtnTitle = resourceProvider.getString(R.string.alert_gps_ok_btn),
                cancelBtnTitle = resourceProvider.getString(R.string.alert_gps_cancel_btn),
                okListener = { handleEvent(DialogEvent.OkClicked) },
                cancelListener = { handleEvent(DialogEvent.CancelClicked) }
            )
        )
    }

    /**
     * Only DialogData and its subclass open a dialog in HomeActivity; the objects are singletons,
     * so they compare by identity.
     */
    sealed class DialogEvent {

        object Idle : DialogEvent()

        object Dismissed : DialogEvent()

        object OkClicked : DialogEvent()

        object CancelClicked : DialogEvent()

        class ShowOkDialog : DialogEvent() {

            override fun equals(other: Any?): Boolean {
                return other is ShowOkDialog
            }

            override fun hashCode(): Int {
                return 0
            }

            override fun toString(): String {
                return "ShowOkDialog(title=null, message=null, buttonTitle=null, listener=null)"
            }
        }

        /**
         * Open so that ShowDialogWithListeners can override each property while passing the same
         * values up.
         */
        open class DialogData(
            open val title: String,
            open val message: String,
            open val okBtnTitle: String,
            open val cancelBtnTitle: String,
            open val okListener: (() -> Unit)?,
            open val cancelListener: (() -> Unit)?
        ) : DialogEvent()

        class ShowDialogWithListeners(
            override val title: String,
            override val message: String,
            override val okBtnTitle: String,
            override val cancelBtnTitle: String,
            override val okListener: (() -> Unit)?,
            override val cancelListener: (() -> Unit)?
        ) : DialogData(
            title = title,
            message = message,
            okBtnTitle = okBtnTitle,
            cancelBtnTitle = cancelBtnTitle,
            okListener = okListener,
            cancelListener = cancelListener
        )
    }
}
