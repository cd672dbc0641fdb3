/*
 * True only when online, not banned and the courier state is PendingOutcome, otherwise false.
 */
package ua.obdavo.app.courier.ui.home

import app.courier.order.Outcome

class GoOfflineCombiner : suspend (Boolean, Boolean, Outcome) -> Boolean {

    override suspend operator fun invoke(isOnline: Boolean, hasBan: Boolean, currierState: Outcome) =
        isOnline && !hasBan && currierState == Outcome.PendingOutcome
}
