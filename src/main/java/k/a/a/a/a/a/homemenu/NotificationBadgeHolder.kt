/*
 * Exposes an ObserveNotificationsEnabledUseCase as a property and declares no methods.
 */
package k.a.a.a.a.a.homemenu

import app.courier.domain.usecase.ObserveNotificationsEnabledUseCase

class NotificationBadgeHolder(
	val observeNotificationsEnabledUseCase: ObserveNotificationsEnabledUseCase
)
