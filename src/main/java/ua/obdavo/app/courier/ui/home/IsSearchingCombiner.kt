/*
 * Yields true only while the outcome is PendingOutcome and reachability is Available, and false
 * for any other pairing.
 */
package ua.obdavo.app.courier.ui.home

import app.courier.order.Outcome
import app.reachability.state.ReachabilityStatus

class IsSearchingCombiner : suspend (Outcome, ReachabilityStatus) -> Boolean {

    override suspend fun invoke(courierState: Outcome, errorBanner: ReachabilityStatus): Boolean {
        return courierState == Outcome.PendingOutcome && errorBanner == ReachabilityStatus.Available
    }
}
