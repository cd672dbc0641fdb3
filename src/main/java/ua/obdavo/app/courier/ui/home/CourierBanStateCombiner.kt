/*
 * Pairs a courier outcome with the current bonus timer state so both travel downstream together.
 */
package ua.obdavo.app.courier.ui.home

import app.courier.order.Outcome
import app.courier.core.base.BonusTimerState

class CourierBanStateCombiner : suspend (Outcome, BonusTimerState) -> Pair<Outcome, BonusTimerState> {

    override suspend operator fun invoke(courierState: Outcome, banState: BonusTimerState) =
        courierState to banState
}
