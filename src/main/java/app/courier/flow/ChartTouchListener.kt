/*
 * Implements c for a BarChart, and only f does anything. f resolves the touch point through
 * chart.g and, if that is non-null, through e on the chart data cast to d, then passes the outcome
 * to the optional listener.
 */
package app.courier.flow

import android.view.MotionEvent
import com.github.mikephil.charting.charts.BarChart
import w.f.a.a.e.d
import w.f.a.a.e.i
import w.f.a.a.i.c

class ChartTouchListener(
        private val chart: BarChart,
        private val listener: ((i?) -> Unit)?
) : c {
    override fun a(event: MotionEvent?, gesture: w.f.a.a.i.b.a?) {
    }

    override fun d(event: MotionEvent?, valueX: Float, valueY: Float) {
    }

    override fun c(event: MotionEvent?, valueX: Float, valueY: Float) {
    }

    override fun h(event: MotionEvent?) {
    }

    override fun b(event: MotionEvent?) {
    }

    override fun g(event: MotionEvent?, gesture: w.f.a.a.i.b.a?) {
    }

    override fun f(event: MotionEvent?) {
        // A null event, or a null result from chart.g, still notifies the listener, with null.
        if (event == null) {
            listener?.invoke(null)
        } else {
            listener?.invoke(
                    chart.g(event.x, event.y)?.let {
                        (chart.data as d).e(it)
                    }
            )
        }
    }

    override fun e(event: MotionEvent?, lastEvent: MotionEvent?, velocityX: Float, velocityY: Float) {
    }

}
