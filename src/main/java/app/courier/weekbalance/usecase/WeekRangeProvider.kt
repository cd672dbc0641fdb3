/*
 * Gives the Monday and Sunday of today's Monday-to-Sunday week; on a Wednesday, Monday is two days
 * back and Sunday four ahead.
 */
package app.courier.weekbalance.usecase

import java.time.DayOfWeek
import java.time.LocalDate

class WeekRangeProvider(val getWeekBalanceUseCase: GetWeekBalanceUseCase) {
    fun getCurrentWeekRange(): Pair<LocalDate, LocalDate> {
        val today = LocalDate.now()
        val monday = today.with(DayOfWeek.MONDAY)
        val sunday = today.with(DayOfWeek.SUNDAY)
        return monday to sunday
    }
}
