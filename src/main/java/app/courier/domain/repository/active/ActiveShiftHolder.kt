package app.courier.domain.repository.active

import app.courier.order.Courier
import kotlinx.coroutines.flow.Flow

interface ActiveShiftHolder {
    var activeShift: Courier
    fun observeActiveShift(): Flow<Courier>
}
