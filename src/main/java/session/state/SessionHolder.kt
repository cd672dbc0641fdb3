/*
 * Keeps the active courier shift in a state flow: setActiveShift replaces the value,
 * getActiveShift reads it, and observers receive only non-null couriers.
 */
package session.state

import app.courier.domain.repository.active.ActiveShiftHolder
import app.courier.order.Courier
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * In-memory single source of truth for the current active shift (courier).
 */
class SessionHolder : ActiveShiftHolder {
    private val state = MutableStateFlow<Courier?>(null)

    /**
     * Null is skipped, so clearing the shift emits nothing and a new observer waits until a
     * courier is set. Setting an equal courier again emits nothing new.
     */
    override fun observeActiveShift(): Flow<Courier> =
        state.filterNotNull()

    override fun getActiveShift(): Courier? = state.value

    override fun setActiveShift(courier: Courier?) {
        state.value = courier
    }
}
