// Stand-in for MPAndroidChart's com.github.mikephil.charting.listener.ChartTouchListener (obfuscated w.f.a.a.i.b),
// for its ChartGesture enum (b.a), the gesture a touch made.
package w.f.a.a.i

abstract class b {

    enum class a {
        NONE, DRAG, X_ZOOM, Y_ZOOM, PINCH_ZOOM, ROTATE, SINGLE_TAP, DOUBLE_TAP, LONG_PRESS, FLING
    }
}
