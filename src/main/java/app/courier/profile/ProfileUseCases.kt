package app.courier.profile

import app.courier.domain.usecase.ObserveNotificationsEnabledUseCase
import app.courier.locale.usecase.CourierAtCountryHolder as CourierAtCountryWrapper
import app.courier.usecase.banwarning.CourierBanWarningSource

class GetProfileItemsUseCase(
    val observeNotificationsEnabledUseCase: ObserveNotificationsEnabledUseCase,
    val isCourierAtUkraineUseCase: CourierAtCountryWrapper,
    val getCourierFlowUseCase: CourierBanWarningSource,
    val instrumentManager: w.i.a.a,
)
