/*
 * Feeds a RecyclerView with weekly balance rows and picks one of four holders by the layout id
 * each item reports as its view type. onCreateViewHolder inflates that layout and builds the
 * holder. It hands the day-click callback to the day and diagram holders, and the diagram style to
 * the diagram holder. onBindViewHolder then fills the holder from its item: header text, cash and
 * bonus values, a day row with total, date and order count, or a bar chart.
 */
package app.balance.week

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import app.history.week.holder.WeekAdditionalViewHolder
import app.history.week.holder.WeekHeaderViewHolder
import app.courier.di.dayHistory.WeekBalanceItem
import w.g.c.w.l.J0 as formatSensitive
import app.notifications.inflateView
import app.notifications.rangeTo
import ua.obdavo.courier_app.R

internal class WeekBalanceAdapter(
    private val onBonusClick: ((WeekBalanceItem.DayItem) -> Unit)?,
    private val diagramStyle: WeekDiagramHolder.DiagramStyle
) :
    ListAdapter<WeekBalanceItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Identity is only the item's subclass, so two items of the same kind count as the same
         * item and a changed row is rebound in place. Content equality uses the items' data-class
         * equals.
         */
        internal val DIFF_CALLBACK: DiffUtil.ItemCallback<WeekBalanceItem> =
            object : DiffUtil.ItemCallback<WeekBalanceItem>() {
                override fun areItemsTheSame(
                    oldItem: WeekBalanceItem,
                    newItem: WeekBalanceItem
                ): Boolean {
                    return oldItem::class == newItem::class
                }

                override fun areContentsTheSame(
                    oldItem: WeekBalanceItem,
                    newItem: WeekBalanceItem
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }

    /**
     * The layout resource id serves as the view type, so onCreateViewHolder can switch on it
     * directly.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (item) {
            is WeekBalanceItem.Header -> {
                // If the holder is not of the expected type, this item is left unbound.
                val headerHolder = (holder as? WeekHeaderViewHolder) ?: return
                headerHolder.binding.valueText.setText(item.resId)
            }
            is WeekBalanceItem.Additional -> {
                val additionalHolder = (holder as? WeekAdditionalViewHolder) ?: return
                additionalHolder.bind(item.cash, item.balanceBonus)
            }
            is WeekBalanceItem.DayItem -> {
                val dayHolder = (holder as? DayViewHolder) ?: return
                // A new listener is set on each bind, so a recycled row reports the item it
                // currently shows.
                dayHolder.itemView.setOnClickListener(DayClickListener(dayHolder, item))
                dayHolder.binding.bonusesTv.setText(
                    item.total.formatSensitive(dayHolder.itemView.context)
                )
                // Today's date maps to null, so the text falls back to the today string; any other
                // date prints as two-digit day and month joined by a dot.
                val date = if (LocalDate.now() == item.date) {
                    null
                } else item.date
                val desc = date?.let {
                    DateTimeFormatter.ofPattern("dd.MM").format(it)
                } ?: dayHolder.itemView.context.getString(R.string.balance_history_today_date)
                // The template receives the date text and the order count as a string.
                dayHolder.binding.descTv.text = dayHolder.itemView.context.getString(
                    R.string.balance_history_desc_template,
                    desc,
                    "${item.orderCount}"
                )
            }
            is WeekBalanceItem.Diagram -> {
                val diagramHolder = (holder as? WeekDiagramHolder) ?: return
                with(diagramHolder.binding) {
                    // Replays a vertical animation of 1000 ms on every bind.
                    chart.animateY(1000)

                    // With no real entries, the chart shows placeholder bars of height 100, one
                    // for each date from item.from to item.to keyed by epoch day, plus one shadow
                    // bar of height 1000 at item.from.
                    if (item.realDataSet.entryCount == 0) {
                        val range = (item.from..item.to).map { BarEntry(it.toEpochDay().toFloat(), 100f) }
                        val placeholderDataSet = BarDataSet(range, "").apply {
                            isHighlightEnabled = false
                            color = diagramHolder.diagramStyle.barPlaceholderColor
                        }
                        val shadowDataSet =  BarDataSet(listOf(BarEntry(item.from.toEpochDay().toFloat(), 1000f)), "").apply {
                            isHighlightEnabled = false
                            color = diagramHolder.diagramStyle.barShadowDataSetColor
                        }
                        val data = BarData(placeholderDataSet, shadowDataSet).apply {
                            // Bar width is in x units, and x is the epoch day, so each bar fills
                            // 0.9 of a day's slot.
                            barWidth = 0.9f
                        }
                        chart.data = data
                    } else {
                        // apply changes the data set objects held by the item itself, so the
                        // formatter, text size and colors stay on the item after this bind.
                        val newDataTest = item.realDataSet.apply {
                            valueFormatter = MoneyAxisFormatter(diagramHolder, item.currency)
                            valueTextSize = diagramHolder.diagramStyle.barLabelTextSizeDp
                            color = diagramHolder.diagramStyle.barColor
                            valueTextColor = diagramHolder.diagramStyle.barLabelTextColor
                        }
                        item.placeholderDataSet.apply {
                            isHighlightEnabled = false
                            color = diagramHolder.diagramStyle.barPlaceholderColor
                        }

                        item.shadowDataSet.apply {
                            isHighlightEnabled = false
                            color = diagramHolder.diagramStyle.barShadowDataSetColor
                        }

                        // Real bars come first, then the item's placeholder and shadow sets, all
                        // at the same 0.9 width.
                        val data = BarData(newDataTest, item.placeholderDataSet, item.shadowDataSet).apply {
                            barWidth = 0.9f
                        }

                        chart.data = data

                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type outside these four layouts throws, and the message names the resource
        // entry.
        return when (viewType) {
            R.layout.item_day -> DayViewHolder(parent.inflateView(R.layout.item_day), onBonusClick)
            R.layout.item_week_additional -> WeekAdditionalViewHolder(parent.inflateView(R.layout.item_week_additional))
            R.layout.item_week_header -> WeekHeaderViewHolder(parent.inflateView(R.layout.item_week_header))
            R.layout.item_week_diagram -> WeekDiagramHolder(
                parent.inflateView(R.layout.item_week_diagram),
                onBonusClick,
                diagramStyle
            )
            else -> throw UnsupportedOperationException("viewHolder with viewType = ${parent.context.resources.getResourceEntryName(viewType)} not implemented")
        }
    }
}
