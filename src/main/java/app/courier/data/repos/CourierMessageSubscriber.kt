/*
 * Takes each courier payload it is invoked with and stores its domain form as the active shift in
 * the repository's courierCache.
 */
package app.courier.data.repos

import ua.obdavo.app.courier.data.models.NetworkCourier

class CourierMessageSubscriber(
    private val courierRepository: CourierRepositoryImp,
) : suspend (NetworkCourier) -> Unit {
    override suspend fun invoke(courierPayload: NetworkCourier) {
        courierRepository.courierCache.setActiveShift(courierPayload.toDomain())
    }
}
