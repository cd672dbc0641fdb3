// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.BarChart (MPAndroidChart is not on Maven
// Central): a plain View that keeps the data it is given and draws nothing. g() is getHighlightByTouchPoint():
// the bars, one per x value, share the view's width; a tap (down and up in place) is told to the gesture
// listener as a single tap. Its axes, legend, description and touch settings keep what they are given.
package com.github.mikephil.charting.charts

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.highlight.Highlight
import kotlin.math.abs
import w.f.a.a.e.d
import w.f.a.a.i.b
import w.f.a.a.i.c

open class BarChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var data: d? = null

    var onChartGestureListener: c? = null

    val xAxis = XAxis()
    val axisLeft = YAxis()
    val axisRight = YAxis()
    val legend = Legend()
    val description = Description()
    var isHighlightFullBarEnabled = true
    var isHighlightPerTapEnabled = true
    var isHighlightPerDragEnabled = true
    private var scaleEnabled = true

    fun setScaleEnabled(enabled: Boolean) {
        scaleEnabled = enabled
    }

    /** Animates the bars' heights: here, draws the data at once. */
    fun animateY(durationMillis: Int) {
        invalidate()
    }

    private var downX = 0f
    private var downY = 0f

    fun g(x: Float, y: Float): Highlight? {
        val sets = data?.dataSets ?: return null
        val xs = sets.flatten().map { it.x }
        if (xs.isEmpty() || width <= 0) return null
        val min = xs.min()
        val max = xs.max()
        val value = min - 0.5f + x / width * (max - min + 1f)
        var best: Highlight? = null
        var bestDistance = Float.MAX_VALUE
        sets.forEachIndexed { index, entries ->
            entries.forEach { entry ->
                val distance = abs(entry.x - value)
                if (distance < bestDistance) {
                    bestDistance = distance
                    best = Highlight(entry.x, entry.y, index)
                }
            }
        }
        return best
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val listener = onChartGestureListener ?: return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                listener.a(event, b.a.NONE)
            }
            MotionEvent.ACTION_UP -> {
                val slop = ViewConfiguration.get(context).scaledTouchSlop
                val tap = abs(event.x - downX) <= slop && abs(event.y - downY) <= slop
                if (tap) listener.f(event)
                listener.g(event, if (tap) b.a.SINGLE_TAP else b.a.NONE)
            }
        }
        return true
    }
}
