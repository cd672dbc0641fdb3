/*
 * Bundles the shared last-fix holder and the repository that LocationUpdateInvoker reads from and
 * sends through.
 */
package courier.location.usecase

import app.courier.domain.repository.ShiftRepository

class ProcessLocationUpdateUseCase(
    val locationFilterUseCase: LastLocationHolder,
    val courierRepository: ShiftRepository
)
