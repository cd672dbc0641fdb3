/*
 * Stores an IsCourierAtCountryUseCase privately; the class declares no other members.
 */
package app.courier.locale.usecase

class CourierAtCountryWrapper(
    private val isCourierAtCountryUseCase: IsCourierAtCountryUseCase
)
