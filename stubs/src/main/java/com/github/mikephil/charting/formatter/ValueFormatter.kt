// Stand-in for MPAndroidChart's ValueFormatter (MPAndroidChart is not on Maven Central): the text of a value.
package com.github.mikephil.charting.formatter

abstract class ValueFormatter {
    open fun getFormattedValue(value: Float): String = value.toString()
}
