package app.welvetix.model

import ua.obdavo.app.courier.domain.models.WeeklyBonus

/**
 * @param currentStageProgress 0..1 progress to next stage
 * @param bonuses Bonuses source
 */
data class WelveTixViewData(
    val completedStages: Int,
    val currentStageProgress: Float,
    val bonuses: List<WeeklyBonus>
)
