package app.courier.order

import java.time.LocalDate
import ua.obdavo.app.courier.domain.models.DayBalance
import app.model.BalanceValue
import app.model.CurrencyUnit

/**
 * Balance totals of a week range.
 * @property fromDate - the start of the week balance
 * @property toDate - the end of the week balance
 * @property days - balance amounts for each day of the week range
 * @property defaultCurrency - default currency for totals
 * @property totalCart - total amount for week days' card payment
 * @property totalCash - total amount for week days' cash payment
 * @property total - total amount for week days
 * @property ordersCount - total orders count for week days
 */
data class WeekBalance(
    val fromDate: LocalDate,
    val toDate: LocalDate,
    val days: List<DayBalance>,
    val defaultCurrency: CurrencyUnit,
    val totalCart: BalanceValue = days.mapNotNull(DayBalance::totalCard).takeIf(List<BalanceValue>::isNotEmpty)
        ?.reduce(BalanceValue::plus) ?: BalanceValue.zero(defaultCurrency),
    val totalCash: BalanceValue = days.mapNotNull(DayBalance::totalCash).takeIf(List<BalanceValue>::isNotEmpty)
        ?.reduce(BalanceValue::plus) ?: BalanceValue.zero(defaultCurrency),
    val total: BalanceValue = days.mapNotNull(DayBalance::total).takeIf(List<BalanceValue>::isNotEmpty)?.reduce(
        BalanceValue::plus
    ) ?: BalanceValue.zero(defaultCurrency),
    val ordersCount: Int = days.sumOf(DayBalance::ordersCount)
)
