/*
 * Derives an Outcome: a ban or null courier flag cancels, true gives pending, false gives
 * completed.
 */
package ua.obdavo.app.courier.ui.home

import app.courier.order.Outcome

class CourierStateCombiner : suspend (Boolean?, Boolean) -> Outcome {

    override suspend operator fun invoke(courierState: Boolean?, banState: Boolean) =
        if (!banState && courierState != null) {
            if (courierState) Outcome.PendingOutcome else Outcome.CompletedOutcome
        } else {
            Outcome.CancelledOutcome
        }
}
