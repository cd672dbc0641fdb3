package ua.obdavo.app.courier.delegates

import android.view.View
import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty

/** A view property that redraws the view when its value changes (and lays it out again if [requestLayout]). */
fun <T> View.invalidatingDelegate(initialValue: T, requestLayout: Boolean = false): ReadWriteProperty<Any?, T> =
    Delegates.observable(initialValue) { _, old, new ->
        if (old != new) {
            if (requestLayout) requestLayout()
            invalidate()
        }
    }
