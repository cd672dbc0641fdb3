/*
 * Models the four kinds of rows in the weekly balance list, and each kind's view type defaults to
 * the layout id the adapter inflates for it. As data classes, their equals drives the adapter's
 * content diff.
 */
package app.courier.di.dayHistory

import androidx.annotation.StringRes
import com.github.mikephil.charting.data.BarDataSet
import app.model.BalanceValue
import app.model.CurrencyUnit
import java.time.LocalDate
import ua.obdavo.courier_app.R

sealed class WeekBalanceItem {
    /**
     * This is the layout resource id, and WeekBalanceAdapter throws for any value that is not one
     * of its four layouts.
     */
    abstract val viewType: Int

    data class Diagram(
        val currency: CurrencyUnit,
        val placeholderDataSet: BarDataSet,
        val realDataSet: BarDataSet,
        val shadowDataSet: BarDataSet,
        val from: LocalDate,
        val to: LocalDate,
        override val viewType: Int = R.layout.item_week_diagram
    ) : WeekBalanceItem()

    data class DayItem(
        val id: Int,
        val totalCard: BalanceValue,
        val totalCash: BalanceValue,
        val total: BalanceValue,
        val date: LocalDate,
        val orderCount: Int,
        override val viewType: Int = R.layout.item_day
    ) : WeekBalanceItem()

    data class Header(
        @StringRes val resId: Int,
        override val viewType: Int = R.layout.item_week_header
    ) : WeekBalanceItem()

    data class Additional(
        val cash: BalanceValue,
        val balanceBonus: BalanceValue,
        override val viewType: Int = R.layout.item_week_additional
    ) : WeekBalanceItem()
}
