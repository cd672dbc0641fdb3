/*
 * Restarts channel observation on each session status, then stores and logs every emitted list of
 * channel states; upstream work runs on the IO dispatcher, collection in the caller's context.
 * User properties are logged for every list, the change event only when a non-empty earlier
 * snapshot differs from the new one.
 */
package app.courier.ui.home.usecase

import app.analytics.AnalyticsEvent
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import ua.obdavo.app.courier.domain.platform.NotificationChannelState
import kotlinx.coroutines.flow.flowOn

/**
 * Tracks notification channel states, saves them to the settings cache and reports them to analytics
 */
class NotificationSettingsTracker(
	private val owner: TrackNotificationSettingsChangedDependencies
) {
	suspend fun track() {
		owner.sessionCache
			.observeStatus()
			.flatMapLatest { session -> flow<Any?> { ObserveChannelsFlatMap(owner)(this, session) } }
			.map { @Suppress("UNCHECKED_CAST") (it as List<NotificationChannelState>) }
			.flowOn(owner.ioDispatcher)
			.collect { channelsStates ->
				val prevChannelsStates = owner.settingsCache.getNotificationChannelsStates()
				// The previous value is read before this write, so the comparison below sees the
				// old list.
				owner.settingsCache.setNotificationChannelsStates(channelsStates)

				// Unknown channel ids are dropped; e.g. default on and orders off give
				// push_state_default=enabled, push_state_orders=disabled.
				val analyticsMap = channelsStates
					.mapNotNull { channelState ->
						val key = when (channelState.id) {
							"obdavo.courier.chanel.default" -> "push_state_default"
							"obdavo.courier.chanel.orders.new" -> "push_state_orders"
							"obdavo.courier.chanel.logistics" -> "push_state_logistics"
							else -> return@mapNotNull null
						}
						key to if (channelState.enabled) "enabled" else "disabled"
					}
					.toMap()

				owner.profileAnalytics.analyticsLogger.logUserProperties(properties = analyticsMap)

				// An empty previous snapshot only sets a baseline, with no change event.
				if (prevChannelsStates.isNotEmpty() && prevChannelsStates != channelsStates) {
					val analyticsParams = channelsStates
						.mapNotNull { channelState ->
							val key = when (channelState.id) {
								"obdavo.courier.chanel.default" -> "state_default"
								"obdavo.courier.chanel.orders.new" -> "state_orders"
								"obdavo.courier.chanel.logistics" -> "state_logistics"
								else -> return@mapNotNull null
							}
							key to if (channelState.enabled) "on" else "off"
						}
						.toMap()

					val analyticsEvent = AnalyticsEvent(
						name = "courier_pushes_profile_change_state",
						params = analyticsParams
					)
					owner.profileAnalytics.analyticsLogger.logEvent(analyticsEvent)
				}
			}
	}
}
