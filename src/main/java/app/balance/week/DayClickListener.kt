/*
 * Forwards a click on a day row to its holder's optional onBonusClick callback, passing that row's
 * day item.
 */
package app.balance.week

import android.view.View
import app.courier.di.dayHistory.WeekBalanceItem

internal class DayClickListener(
    private val viewHolder: DayViewHolder,
    private val item: WeekBalanceItem.DayItem
) : View.OnClickListener {
    override fun onClick(v: View) {
        viewHolder.onBonusClick?.invoke(item)
    }
}
