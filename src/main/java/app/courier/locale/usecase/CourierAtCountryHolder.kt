/*
 * Keeps an IsCourierAtCountryUseCase reachable through a public read-only property.
 */
package app.courier.locale.usecase

class CourierAtCountryHolder(val isCourierAtCountryUseCase: IsCourierAtCountryUseCase)
