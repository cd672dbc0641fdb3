/*
 * Callback for a tap on a bonus stage, giving the bonus and its status.
 */
package app.welvetix.model

import ua.obdavo.app.courier.domain.models.WeeklyBonus

interface StageClickListener {
    fun onStageClick(bonus: WeeklyBonus, stageStatus: BonusStageStatus)
}
