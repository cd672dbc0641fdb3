/*
 * Turns the courier API's balance responses into domain objects. Each method forwards its dates as
 * ISO yyyy-MM-dd strings, then maps every network row with mapNotNull, so rows missing key fields
 * are dropped instead of failing the whole list. Missing amounts become zero in the row's
 * currency, and UAH is the fallback passed to CurrencyUnit.fromCode. An ApiFailure from the API is
 * returned unchanged.
 */
package app.courier.data.repos

import app.data.api.CourierApi
import app.courier.order.PaymentMethod
import app.courier.order.Transaction
import app.courier.order.TransactionOrder
import app.courier.order.TransactionType
import app.courier.domain.repository.BalanceRepository
import java.time.LocalDate
import app.model.ApiResult
import app.model.BalanceValue
import app.model.CurrencyUnit
import ua.obdavo.app.courier.data.models.ApiError
import ua.obdavo.app.courier.domain.models.DayBalance

class BalanceRepositoryImpl(private val courierApi: CourierApi) : BalanceRepository {
    override suspend fun loadDayBalances(
        date: LocalDate,
        page: Int,
        pageSize: Int
    ): ApiResult<List<Transaction>, ApiError> {
        // The same date string is passed as both of the first two arguments, so the request is
        // bounded by that single day, with page and pageSize passed through untouched.
        return when (
            val result =
                courierApi.getBalanceTransactions(
                    date.toString(),
                    date.toString(),
                    page,
                    pageSize
                )
        ) {
            is ApiResult.ApiSuccess -> {
                val data = result.value.mapNotNull { networkEntity ->
                    val order = networkEntity.order?.let { TransactionOrder(it.id, it.uiId) }
                    // A type string that matches no TransactionType value, including null, becomes
                    // OTHER rather than dropping the row.
                    val type = TransactionType.values().firstOrNull { it.value == networkEntity.type }
                        ?: TransactionType.OTHER
                    val id = networkEntity.id
                    val createdAt = networkEntity.createdAt
                    // The transaction's date is taken from shiftDate, not from createdAt, so a row
                    // created after midnight can still belong to the earlier shift's day.
                    val transactionDate = networkEntity.shiftDate
                    // Payouts and incomplete entries are not shown as transactions.
                    if (id != null && createdAt != null && transactionDate != null && type != TransactionType.PAYOUT) {
                        val currency = CurrencyUnit.fromCode(networkEntity.currency, CurrencyUnit.UAH)
                        val description = networkEntity.note ?: ""
                        val amount = networkEntity.amount
                        // A null amount becomes a zero value in the row's currency, so every kept
                        // transaction carries a BalanceValue.
                        val value = if (amount != null) BalanceValue.of(amount, currency) else BalanceValue.zero(currency)
                        // An unmatched or null formOfPayment falls back to PaymentMethod.UNKNOWN.
                        val paymentMethod = PaymentMethod.values().firstOrNull { it.value == networkEntity.formOfPayment }
                            ?: PaymentMethod.UNKNOWN
                        Transaction(id, type, paymentMethod, value, description, transactionDate, createdAt, order)
                    } else {
                        null
                    }
                }
                // The result can be shorter than pageSize even when the server returned a full
                // page, because filtered rows are removed after paging.
                return ApiResult.ApiSuccess(data)
            }
            is ApiResult.ApiFailure -> result
        }
    }

    override suspend fun getBalances(from: LocalDate, to: LocalDate): ApiResult<List<DayBalance>, ApiError> {
        return when (
            val result =
                courierApi.getBalanceHistories(from.toString(), to.toString())
        ) {
            is ApiResult.ApiSuccess -> {
                // Only rows with both an id and a date are kept; every other field falls back to
                // zero.
                val data = result.value.mapNotNull { networkModel ->
                    val id = networkModel.id
                    val balanceDate = networkModel.date
                    if (id != null && balanceDate != null) {
                        val currency = CurrencyUnit.fromCode(networkModel.currency, CurrencyUnit.UAH)
                        val income = networkModel.totalCard
                        val incomeValue = if (income != null) BalanceValue.of(income, currency) else BalanceValue.zero(currency)
                        val expenses = networkModel.totalCash
                        val expensesValue =
                            if (expenses != null) BalanceValue.of(expenses.toDouble(), currency) else BalanceValue.zero(currency)
                        // The total is taken from the server as is, not computed from income and
                        // expenses.
                        val total = networkModel.total
                        val totalValue = if (total != null) BalanceValue.of(total, currency) else BalanceValue.zero(currency)
                        val ordersCount = networkModel.ordersCount ?: 0
                        DayBalance(id, currency, incomeValue, expensesValue, totalValue, balanceDate, ordersCount)
                    } else {
                        null
                    }
                }
                return ApiResult.ApiSuccess(data)
            }
            is ApiResult.ApiFailure -> result
        }
    }
}
