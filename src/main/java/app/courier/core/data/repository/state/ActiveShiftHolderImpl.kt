package app.courier.core.data.repository.state

import app.courier.domain.repository.active.ActiveShiftHolder
import app.courier.order.Courier
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

/** The courier as the server last told, in memory for the app's run. */
class ActiveShiftHolderImpl : ActiveShiftHolder {
    private val courier = MutableStateFlow<Courier?>(null)

    override fun getActiveShift(): Courier? = courier.value

    override fun setActiveShift(courier: Courier?) {
        this.courier.value = courier
    }

    override fun observeActiveShift(): Flow<Courier> = courier.filterNotNull()
}
