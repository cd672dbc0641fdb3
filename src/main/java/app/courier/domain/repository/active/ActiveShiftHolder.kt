/*
 * Holds the current courier shift through a nullable getter and setter, plus a Flow to observe it.
 */
package app.courier.domain.repository.active

import app.courier.order.Courier
import kotlinx.coroutines.flow.Flow

interface ActiveShiftHolder {
    fun getActiveShift(): Courier?
    fun setActiveShift(courier: Courier?)
    fun observeActiveShift(): Flow<Courier>
}
