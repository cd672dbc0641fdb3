/*
 * Bundles the auth repository, auth event source, profile analytics, notification channel source
 * and IO dispatcher into one holder; ObserveChannelsFlatMap reads only appNotificationsManager
 * from it.
 */
package app.courier.ui.home.usecase

import auth.model.AuthEvent
import auth.model.AuthRepository
import k.a.a.a.x.notifications.NotificationChannelsSource
import k.a.a.a.a.l.analytics.ProfileAnalytics
import kotlinx.coroutines.CoroutineDispatcher

class TrackNotificationSettingsChangedDependencies(
    val sessionCache: AuthRepository,
    val settingsCache: AuthEvent,
    val profileAnalytics: ProfileAnalytics,
    val appNotificationsManager: NotificationChannelsSource,
    val ioDispatcher: CoroutineDispatcher,
)
