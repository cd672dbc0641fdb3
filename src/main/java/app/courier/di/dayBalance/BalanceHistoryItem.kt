/*
 * Defines the closed set of balance history rows: a week header, a day total and week extra
 * amounts.
 */
package app.courier.di.dayBalance

import java.time.LocalDate
import ua.obdavo.courier_app.R
import app.model.BalanceValue

sealed class BalanceHistoryItem {

    /**
     * Defaults to each kind's layout id, and the adapter uses this value both to pick a holder and
     * to match items.
     */
    abstract val viewType: Int

    data class Header(
        val resId: Int,
        override val viewType: Int = R.layout.item_week_header
    ) : BalanceHistoryItem()

    data class DayTotal(
        val bonus: BalanceValue,
        val date: LocalDate,
        val orderCount: Int,
        override val viewType: Int = R.layout.item_day_summary
    ) : BalanceHistoryItem()

    data class Additional(
        val cash: BalanceValue,
        val balanceBonus: BalanceValue,
        override val viewType: Int = R.layout.item_week_additional
    ) : BalanceHistoryItem()

}
