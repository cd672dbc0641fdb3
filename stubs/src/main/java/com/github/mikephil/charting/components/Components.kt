// Stand-in for MPAndroidChart's chart components (MPAndroidChart is not on Maven Central): ComponentBase,
// AxisBase, XAxis, YAxis, Legend and Description, keeping the settings they are given.
package com.github.mikephil.charting.components

import com.github.mikephil.charting.formatter.ValueFormatter

abstract class ComponentBase {
    var isEnabled = true
    var textSize = 10f
    var textColor = 0
}

abstract class AxisBase : ComponentBase() {
    var labelCount = 6
    var valueFormatter: ValueFormatter? = null
    var isDrawGridLinesEnabled = true
        private set
    var isDrawAxisLineEnabled = true
        private set

    fun setDrawGridLines(enabled: Boolean) {
        isDrawGridLinesEnabled = enabled
    }

    fun setDrawAxisLine(enabled: Boolean) {
        isDrawAxisLineEnabled = enabled
    }
}

class XAxis : AxisBase() {
    enum class XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    var position = XAxisPosition.TOP
}

class YAxis : AxisBase()

class Legend : ComponentBase()

class Description : ComponentBase()
