package auth.model

import ua.obdavo.app.courier.domain.platform.NotificationChannelState

/** The app's own settings: the last seen states of its notification channels. */
interface AuthEvent {
    /**
     * Both accessors suspend, so call them from a coroutine.
     */
    suspend fun getNotificationChannelsStates(): List<NotificationChannelState>
    suspend fun setNotificationChannelsStates(channelsStates: List<NotificationChannelState>)
}
