/*
 * Weekly bonus stages: how many are completed, out of the total count.
 */
package app.courier.core.base

data class WeeklyBonusStagesUI(
    val completed: Int,
    val count: Int
)
