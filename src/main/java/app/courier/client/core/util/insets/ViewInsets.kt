package app.courier.client.core.util.insets

import android.graphics.Rect
import android.view.View

// The home menu's inset helpers: a view's padding before insets are added, and an insets request that waits
// for the view to be attached.
fun View.recordInitialPadding(): Rect = Rect(paddingLeft, paddingTop, paddingRight, paddingBottom)

/**
 * Requests insets only once the view is attached; a request made while detached would not reach
 * the view.
 */
fun View.requestApplyInsetsWhenAttached() {
    if (isAttachedToWindow) {
        requestApplyInsets()
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Removed before requesting, so the request runs on the first attach only and
                // later detach and reattach cycles add nothing.
                v.removeOnAttachStateChangeListener(this)
                v.requestApplyInsets()
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}
