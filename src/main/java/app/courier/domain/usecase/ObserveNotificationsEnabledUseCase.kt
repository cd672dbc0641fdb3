/*
 * Reports whether notifications are enabled, based on the states of the notification channels.
 */
package app.courier.domain.usecase

import k.a.a.a.x.notifications.NotificationChannelsSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import m.a.a.a.v0.m.n1.c

class ObserveNotificationsEnabledUseCase(
    private val appNotificationManager: NotificationChannelsSource,
) {
    operator fun invoke(): Flow<Boolean> = c.X(appNotificationManager.getChannels())
        .map {
            // True only when every channel is enabled; an empty channel list also gives true.
            it.all { state -> state.enabled }
        }
}
