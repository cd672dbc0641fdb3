/*
 * Exposes the repository's observeShifts stream, unchanged, as the Courier source for the
 * ban-warning flows.
 */
package app.courier.usecase.banwarning

import app.courier.domain.repository.ShiftRepository
import app.courier.order.Courier
import kotlinx.coroutines.flow.Flow

class CourierBanWarningSource(private val courierRepository: ShiftRepository) {

    fun getBanWarnings(): Flow<Courier> {
        return courierRepository.observeShifts()
    }
}
