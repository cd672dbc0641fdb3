// Stand-in for MPAndroidChart's com.github.mikephil.charting.highlight.Highlight: the entry picked by a touch,
// by its x value, y value and the index of its data set.
package com.github.mikephil.charting.highlight

data class Highlight(val x: Float, val y: Float, val dataSetIndex: Int)
