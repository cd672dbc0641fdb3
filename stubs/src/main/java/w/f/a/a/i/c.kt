// Stand-in for MPAndroidChart's com.github.mikephil.charting.listener.OnChartGestureListener (obfuscated
// w.f.a.a.i.c): a/g gesture start/end, h long press, b double tap, f single tap, e fling, c scale, d translate.
package w.f.a.a.i

import android.view.MotionEvent

interface c {
    fun a(event: MotionEvent?, gesture: b.a?)

    fun g(event: MotionEvent?, gesture: b.a?)

    fun h(event: MotionEvent?)

    fun b(event: MotionEvent?)

    fun f(event: MotionEvent?)

    fun e(event: MotionEvent?, lastEvent: MotionEvent?, velocityX: Float, velocityY: Float)

    fun c(event: MotionEvent?, valueX: Float, valueY: Float)

    fun d(event: MotionEvent?, valueX: Float, valueY: Float)
}
