/*
 * Passes downstream only those couriers judged blocked while a session is logged in. Each collect
 * wraps the given collector in a BanFilterCollector, which decides per value.
 */
package courier.ban.state

import app.courier.order.Courier
import app.courier.order.Courier.CourierStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

//Capture CourierStatus.BLOCKED flow
class BanFilterFlow(private val upstream: Flow<Courier>,
                    private val observer: PermanentBanObserver) : Flow<Courier> {
    override suspend fun collect(collector: FlowCollector<Courier>) {
        upstream.collect(BanFilterCollector(collector, observer))
    }

    class BanFilterCollector(
        private val downstream: FlowCollector<Courier>,
        private val observer: PermanentBanObserver
    ) : FlowCollector<Courier> {
        override suspend fun emit(value: Courier) {
            // Only the first four CourierStatus entries are searched, matching each entry's value
            // against the courier's email. No match counts as UNKNOWN, so that value is dropped.
            val isBlocked = observer.sessionCache.isLoggedIn() &&
                    (CourierStatus.values().take(4).firstOrNull { it.value == value.email }
                        ?: CourierStatus.UNKNOWN) == CourierStatus.BLOCKED
            if (isBlocked) {
                downstream.emit(value)
            } //else ignore
        }
    }
}
