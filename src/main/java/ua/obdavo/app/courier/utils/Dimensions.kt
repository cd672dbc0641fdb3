package ua.obdavo.app.courier.utils

import android.content.res.Resources

/** This many dp in pixels, at the device's density. */
val Float.dp: Float
    get() = this * Resources.getSystem().displayMetrics.density
