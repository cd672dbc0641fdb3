package app.courier.di.dayHistory

import app.courier.order.WeekBalance
import app.notifications.rangeTo
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import ua.obdavo.courier_app.R

/**
 * A loaded week as the history tab shows it: its total and order count, and the lines under its summary:
 * the bar diagram (a bar per day with a balance, at the day's epoch day, its entry's data the day's item;
 * a low placeholder bar on each other day; an invisible shadow bar that holds the scale), the week's cash
 * and card totals, and the days, newest first.
 */
fun calculateWeekTotal(week: WeekBalance): WeekTotal {
    val days = week.days.sortedByDescending { it.date }.map {
        WeekBalanceItem.DayItem(it.id, it.totalCard, it.totalCash, it.total, it.date, it.ordersCount)
    }
    val bars = days.reversed().map { BarEntry(it.date.toEpochDay().toFloat(), it.total.amount.toFloat(), it) }
    val highest = bars.maxOfOrNull { it.y }?.coerceAtLeast(0f) ?: 0f
    val emptyDays = (week.fromDate..week.toDate).filter { date -> days.none { it.date == date } }
    val placeholder = emptyDays.map { BarEntry(it.toEpochDay().toFloat(), highest / 10) }
    val shadow = listOf(BarEntry(week.fromDate.toEpochDay().toFloat(), highest))
    val diagram = WeekBalanceItem.Diagram(
        currency = week.defaultCurrency,
        placeholderDataSet = BarDataSet(placeholder, ""),
        realDataSet = BarDataSet(bars, ""),
        shadowDataSet = BarDataSet(shadow, ""),
        from = week.fromDate,
        to = week.toDate
    )
    return WeekTotal(
        total = week.total,
        from = week.fromDate,
        to = week.toDate,
        orderCount = week.ordersCount,
        additionalItems = listOf(
            diagram,
            WeekBalanceItem.Additional(cash = week.totalCash, balanceBonus = week.totalCart),
            WeekBalanceItem.Header(R.string.balance_history_day_title)
        ) + days
    )
}
