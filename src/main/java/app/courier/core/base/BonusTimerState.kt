/*
 * Bonus timer state: either inactive, or active until a given local date-time.
 */
package app.courier.core.base

import java.time.LocalDateTime

sealed class BonusTimerState {
    object Inactive : BonusTimerState()

    data class Active(val until: LocalDateTime) : BonusTimerState()
}
