/*
 * Observable view-data property, starting as null, that re-applies the data to the view whenever a
 * different value is assigned.
 */
package app.welvetix.model

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import ua.obdavo.app.courier.ui.welvetix.view.WelveTixView

class ViewRefreshDelegate(private val view: WelveTixView) :
    ObservableProperty<WelveTixViewData?>(null) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: WelveTixViewData?,
        newValue: WelveTixViewData?
    ) {
        // Compared with equals, so assigning an equal copy of the same data triggers no refresh.
        if (oldValue == newValue) return
        WelveTixView.applyData(view)
    }
}
