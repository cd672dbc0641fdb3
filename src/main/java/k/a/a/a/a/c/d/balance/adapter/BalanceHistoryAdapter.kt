/*
 * Shows balance history rows in a RecyclerView, with ListAdapter diffing. Each row's viewType is a
 * layout id. onCreateViewHolder uses it to pick the holder type, and onBindViewHolder fills that
 * holder from the matching row kind.
 */
package k.a.a.a.a.c.d.balance.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.courier.di.dayBalance.BalanceHistoryItem
import app.history.week.holder.WeekAdditionalViewHolder
import app.history.week.holder.WeekHeaderViewHolder
import app.notifications.inflateView
import java.time.format.DateTimeFormatter
import ua.obdavo.courier_app.R
import w.g.c.w.l.J0

class BalanceHistoryAdapter : ListAdapter<BalanceHistoryItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    companion object {
        /**
         * Any two rows of the same kind count as the same item, so DiffUtil then calls
         * areContentsTheSame, which uses data class equality to decide whether to rebind.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BalanceHistoryItem>() {
            override fun areContentsTheSame(oldItem: BalanceHistoryItem, newItem: BalanceHistoryItem): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: BalanceHistoryItem, newItem: BalanceHistoryItem): Boolean {
                return oldItem.viewType == newItem.viewType
            }
        }
    }

    /**
     * Returning the layout id lets onCreateViewHolder dispatch on it directly: a Header yields
     * R.layout.item_week_header and so gets a WeekHeaderViewHolder.
     */
    override fun getItemViewType(position: Int): Int = currentList[position]!!.viewType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = currentList[position]!!
        when (item) {
            is BalanceHistoryItem.Header -> {
                (holder as? WeekHeaderViewHolder)?.apply {
                    binding.valueText.setText(item.resId)
                }
            }

            is BalanceHistoryItem.Additional -> {
                (holder as? WeekAdditionalViewHolder)?.apply {
                    bind(item.cash, item.balanceBonus)
                }
            }

            is BalanceHistoryItem.DayTotal -> {
                (holder as? DaySummaryViewHolder)?.apply {
                    // Day 5 of month 3 prints as 05.03, and the order count fills the template's
                    // second argument.
                    val dateString = item.date.format(DateTimeFormatter.ofPattern("dd.MM"))
                    binding.amountTv.text =
                        item.bonus.J0(holder.itemView.context)
                    binding.descTv.text = itemView.context.getString(
                        R.string.balance_history_desc_template,
                        dateString,
                        item.orderCount.toString()
                    )
                }
            }
            else -> throw Throwable("not supporter")
        }
    }

    /**
     * Any viewType outside the three layouts throws, with the layout resource's entry name in the
     * message.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_week_additional -> {
                WeekAdditionalViewHolder(parent.inflateView(R.layout.item_week_additional, false))
            }

            R.layout.item_week_header -> {
                WeekHeaderViewHolder(parent.inflateView(R.layout.item_week_header))
            }

            R.layout.item_day_summary -> {
                DaySummaryViewHolder(parent.inflateView(R.layout.item_day_summary))
            }
            else -> throw Throwable("viewHolder with viewType = ${parent.context.resources.getResourceEntryName(viewType)} not implemented")
        }
    }

}
