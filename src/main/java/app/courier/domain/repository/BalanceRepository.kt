/*
 * Declares the balance queries: per-day totals over a date range, and one page of transactions for
 * a single date, as DayBalanceDataSource requests it.
 */
package app.courier.domain.repository

import ua.obdavo.app.courier.domain.models.DayBalance
import app.courier.order.Transaction
import java.time.LocalDate
import ua.obdavo.app.courier.data.models.ApiError
import app.model.ApiResult

interface BalanceRepository {
    suspend fun getBalances(
        from: LocalDate,
        to: LocalDate
    ): ApiResult<List<DayBalance>, ApiError>

    suspend fun loadDayBalances(
        date: LocalDate,
        page: Int,
        loadSize: Int
    ): ApiResult<List<Transaction>, ApiError>
}
