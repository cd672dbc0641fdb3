/*
 * Observable stage-count property that, on a real change, replaces the view's planet-center list
 * with one point per stage and requests a new layout.
 */
package app.welvetix.model

import android.graphics.Point
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import ua.obdavo.app.courier.ui.welvetix.view.WelveTixView

class StageCountDelegate(
    private val emptyValue: Int,
    initialValue: Int,
    private val view: WelveTixView,
) : ObservableProperty<Int>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
        // Reassigning the same count skips the rebuild and the layout request.
        if (oldValue == newValue) return
        with(view.drawing) {
            // The new points all start at 0,0; a negative count makes List throw
            // IllegalArgumentException.
            planetCenters.clear()
            planetCenters.addAll(
                List(newValue) {
                    Point(0, 0)
                }
            )
        }
        view.requestLayout()
    }
}
