/*
 * Turns one auth status into the flow of notification channel states and pipes it into the given
 * collector. The channel source comes from the shared dependencies holder.
 */
package app.courier.ui.home.usecase

import auth.model.AuthStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import m.a.a.a.v0.m.n1.c

class ObserveChannelsFlatMap(
    private val dependencies: TrackNotificationSettingsChangedDependencies
) {

    // Forwards the notification channel states only while signed in, otherwise nothing.
    suspend operator fun invoke(collector: FlowCollector<Any?>, sessionType: AuthStatus) {
        // Every status other than SignedIn maps to an empty flow, so the collector receives no
        // values for it and the call returns at once.
        val channels: Flow<Any?> = when (sessionType) {
            AuthStatus.SignedIn -> {
                c.X(
                    dependencies
                        .appNotificationsManager
                        .getChannels()
                )
            }
            else -> emptyFlow()
        }
        // emitAll suspends until the chosen flow completes, so this returns only after all its
        // values are forwarded.
        collector.emitAll(channels)
    }
}
