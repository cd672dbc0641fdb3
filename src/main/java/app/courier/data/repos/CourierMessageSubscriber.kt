package app.courier.data.repos

import ua.obdavo.app.courier.data.models.NetworkCourier

class CourierMessageSubscriber(
    private val courierRepository: CourierRepositoryImpl,
) : suspend (NetworkCourier) -> Unit {
    override suspend fun invoke(courierPayload: NetworkCourier) {
        val courier = courierPayload.to()
        courierRepository.courierCache.put(courier)
        courierRepository.courierUpdates.publish(courier)
    }
}
