/*
 * Builds a week balance for the given dates from the balance repository's days, taking the
 * currency from the first day or, when there are no days, from the courier's balance; any failed
 * call is returned as is.
 */
package app.courier.weekbalance.usecase

import app.courier.domain.repository.BalanceRepository
import app.courier.domain.repository.ShiftRepository
import app.courier.order.WeekBalance
import app.model.ApiResult
import java.time.LocalDate
import ua.obdavo.app.courier.data.models.ApiError

class GetWeekBalanceUseCase(
    private val balanceRepository: BalanceRepository,
    private val courierRepository: ShiftRepository
) {
    suspend operator fun invoke(fromDate: LocalDate, toDate: LocalDate): ApiResult<WeekBalance, ApiError> {
        val balancesResult = balanceRepository.getBalances(fromDate, toDate)
        if (balancesResult !is ApiResult.ApiSuccess) return balancesResult as ApiResult.ApiFailure
        val days = balancesResult.value
        // Если в балансах нет валюты, берём её из данных курьера
        val currency = days.firstOrNull()?.currency ?: run {
            // Reached only for an empty day list; the return in the else branch exits invoke, not
            // just run, so no WeekBalance is built then.
            val shiftResult = courierRepository.getCourier(false)
            if (shiftResult is ApiResult.ApiSuccess) shiftResult.value.balance.currency
            else return shiftResult as ApiResult.ApiFailure
        }
        return ApiResult.ApiSuccess(
            WeekBalance(

                fromDate = fromDate,
                toDate = toDate,
                days = days,
                defaultCurrency = currency
            )
        )
    }
}
