/*
 * Bundles the shift repository and clock that TemporaryBanFlow reads.
 */
package app.courier.ui.home.usecase

import app.courier.domain.repository.ShiftRepository

class TemporaryBanDependencies(
	val courierRepository: ShiftRepository,
	val kronosClock: w.j.e.a.a
)
