// Stand-in for MPAndroidChart's BarEntry, BarDataSet and BarData (MPAndroidChart is not on Maven Central): an
// entry is a w.f.a.a.e.i (Entry), the data a w.f.a.a.e.d (ChartData) over its sets' entries; the sets keep their
// entries and the style they are given.
package com.github.mikephil.charting.data

import com.github.mikephil.charting.formatter.ValueFormatter
import w.f.a.a.e.d
import w.f.a.a.e.i

open class BarEntry @JvmOverloads constructor(x: Float, y: Float, data: Any? = null) : i(x, y, data)

open class BarDataSet(entries: List<BarEntry>, val label: String) {
    val entries: List<BarEntry> = entries.toList()
    val entryCount: Int get() = entries.size
    var isHighlightEnabled = true
    /**
     * Starts at 0 (transparent), unlike MPAndroidChart, which gives a new set a light blue colour.
     */
    var color = 0
    var valueFormatter: ValueFormatter? = null
    var valueTextSize = 17f
    var valueTextColor = 0
}

open class BarData(vararg sets: BarDataSet) : d(sets.map { it.entries }) {
    val barDataSets: List<BarDataSet> = sets.toList()
    var barWidth = 0.85f
}
