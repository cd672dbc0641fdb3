/*
 * Holds the dependencies that the getProfileItems extension reads. It uses the country holder for
 * the FAQ row and instrumentManager for the developer settings row.
 */
package app.courier.profile

import app.courier.domain.usecase.ObserveNotificationsEnabledUseCase
import app.courier.locale.usecase.CourierAtCountryHolder
import app.courier.usecase.banwarning.CourierBanWarningSource

class GetProfileItemsUseCase(
    val observeNotificationsEnabledUseCase: ObserveNotificationsEnabledUseCase,
    val isCourierAtUkraineUseCase: CourierAtCountryHolder,
    val getCourierFlowUseCase: CourierBanWarningSource,
    val instrumentManager: w.i.a.a,
)
