/*
 * View holder that sets up a bar chart for one week of daily values. It adds a top margin and
 * turns off zoom, built-in highlighting, the legend, the description and both vertical axes. The
 * bottom axis shows seven day-of-month labels. Taps go through ChartTouchListener, and any tapped
 * entry whose data is a WeekBalanceItem.DayItem is passed to onSelect. The axis text size and
 * colour come from DiagramStyle.
 */
package app.balance.week

import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.formatter.ValueFormatter
import app.courier.di.dayHistory.WeekBalanceItem
import app.courier.flow.ChartTouchListener
import app.ui.common.BindingViewHolder
import app.ui.binding.ChartBinding as ItemWeekDiagramBinding
import java.time.LocalDate

internal class WeekDiagramHolder(
    itemView: View,
    val onSelect: ((WeekBalanceItem.DayItem) -> Unit)?,
    val diagramStyle: DiagramStyle,
) : BindingViewHolder<ItemWeekDiagramBinding>(ItemWeekDiagramBinding.bind(itemView)) {

    init {
        itemView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // The margin is applied once, when the holder is constructed.
            updateMargins(top = m.a.a.a.v0.m.n1.c.x0(32))
        }
        with(binding.chart) {
            // Scaling and every built-in highlight mode are off, which leaves selection to the
            // gesture listener below.
            setScaleEnabled(false)
            isHighlightFullBarEnabled = false
            isHighlightPerTapEnabled = false
            isHighlightPerDragEnabled = false
            onChartGestureListener = ChartTouchListener(this) {
                (it?.data as? WeekBalanceItem.DayItem)?.let {
                    onSelect?.invoke(it)
                }
            }
            legend.isEnabled = false
            description.isEnabled = false
            xAxis.apply {
                position = XAxis.XAxisPosition.BOTTOM
                setDrawGridLines(false)
                setDrawAxisLine(false)
                // Seven labels, one per day of the week.
                labelCount = 7
                // the chart clamps the size to 6..24 dp and converts it to pixels
                textSize = diagramStyle.axisTextSizeDp
                textColor = diagramStyle.axisTextColor
                valueFormatter = DayAxisFormatter()
            }
            axisRight.isEnabled = false
            axisLeft.isEnabled = false
        }
    }


    /**
     * Colours and text sizes for the chart. Only the two axis values are applied in this holder.
     */
    internal data class DiagramStyle(
        @ColorInt val barColor: Int,
        @ColorInt val barPlaceholderColor: Int,
        @ColorInt val barShadowDataSetColor: Int,
        val barLabelTextSizeDp: Float,
        @ColorInt val barLabelTextColor: Int,
        val axisTextSizeDp: Float,
        @ColorInt val axisTextColor: Int,
    )

    /**
     * WeekAxis date formatter
     */
    internal class DayAxisFormatter() : ValueFormatter() {

        /**
         * The x value is read as an epoch-day count truncated to a whole day. Only its day of
         * month is shown, padded to two digits, so day 7 prints "07" and day 21 prints "21".
         */
        override fun getFormattedValue(value: Float): String =
            LocalDate
                .ofEpochDay(value.toLong())
                .dayOfMonth
                .toString()
                .padStart(2, '0')

    }
}
