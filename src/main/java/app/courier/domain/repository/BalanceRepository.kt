package app.courier.domain.repository

import ua.obdavo.app.courier.domain.models.DayBalance
import app.courier.order.Transaction
import java.time.LocalDate
import ua.obdavo.app.courier.data.models.ApiError
import app.model.ApiResult as a

interface BalanceRepository {
    suspend fun getBalances(
        from: LocalDate,
        to: LocalDate
    ): a<List<DayBalance>, ApiError>

    suspend fun loadDayBalances(
        date: LocalDate,
        page: Int,
        loadSize: Int
    ): a<List<Transaction>, ApiError>
}
