/*
 * Wraps the item_day views of one day row and carries the optional callback that DayClickListener
 * invokes on click.
 */
package app.balance.week

import android.view.View
import app.ui.common.BindingViewHolder
import app.courier.di.dayHistory.WeekBalanceItem
import app.ui.binding.ItemDayBinding

internal class DayViewHolder(
    itemView: View,
    val onBonusClick: ((WeekBalanceItem.DayItem) -> Unit)?
) : BindingViewHolder<ItemDayBinding>(
    ItemDayBinding.bind(itemView)
) {
    companion object
}
