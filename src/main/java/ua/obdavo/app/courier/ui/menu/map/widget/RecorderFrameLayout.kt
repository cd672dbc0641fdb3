package ua.obdavo.app.courier.ui.menu.map.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * FrameLayout, который запоминает последний TouchEvent, в том числе адресованный дочерним вью,
 * а не только события, которые адресованы ему самому.
 */
class RecorderFrameLayout(
    context: Context,
    attributeSet: AttributeSet?,
): FrameLayout(context, attributeSet, 0) {
    var lastTouchEvent: MotionEvent? = null

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // && binds tighter than ||, so the single-pointer check applies only to ACTION_UP; DOWN
        // and CANCEL are recorded at any pointer count.
        if (ev.pointerCount == 1 && ev.action == MotionEvent.ACTION_UP ||
            ev.action == MotionEvent.ACTION_DOWN ||
            ev.action == MotionEvent.ACTION_CANCEL
        ) {
            // The framework may recycle ev after dispatch, so a copy is stored.
            lastTouchEvent = MotionEvent.obtain(ev)
        }

        // Recording never intercepts by itself, so children still receive the event.
        return super.onInterceptTouchEvent(ev)
    }
}
