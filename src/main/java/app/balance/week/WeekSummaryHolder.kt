/*
 * View holder for an item_week_summary row. Its shared dd.MM formatter is static, and
 * BalanceHistoryAdapter uses it to print week ranges.
 */
package app.balance.week

import android.view.View
import app.ui.common.BindingViewHolder
import app.ui.binding.ItemWeekSummaryBinding
import java.time.format.DateTimeFormatter

class WeekSummaryHolder(
    itemView: View
) : BindingViewHolder<ItemWeekSummaryBinding>(ItemWeekSummaryBinding.bind(itemView)) {

    companion object {
        @JvmField
        val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM")
    }

}
