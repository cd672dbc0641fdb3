/*
 * Fetches balances for the one-day range from date to date and returns the entry with exactly that
 * date. It returns null when the result is not ApiSuccess or no entry matches.
 */
package app.courier.menu.history.usecase

import app.courier.domain.repository.BalanceRepository
import java.time.LocalDate
import ua.obdavo.app.courier.domain.models.DayBalance

class GetDayBalanceForDateUseCase(private val balanceRepository: BalanceRepository) {
    
    suspend fun execute(date: LocalDate): DayBalance? {
        val result = balanceRepository.getBalances(date, date)
        return (result as? app.model.ApiResult.ApiSuccess)?.value?.find { it.date == date }
    }
}
