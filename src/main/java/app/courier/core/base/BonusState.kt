/*
 * Weekly bonus screen state: Data holds delivered orders, stage counts, the bonus and current
 * stage progress, while Empty holds nothing.
 */
package app.courier.core.base

import ua.obdavo.app.courier.domain.models.WeeklyBonus

sealed class BonusState {
    data class Data(
        val deliveredOrders: Int,
        val stages: WeeklyBonusStagesUI,
        val bonus: WeeklyBonus,
        val currentStageProgress: StageProgress
    ) : BonusState()

    object Empty : BonusState()
}
