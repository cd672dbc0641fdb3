/*
 * Touch listener that dismisses the popup on any touch while it is showing.
 */
package app.ui.map.popup

import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow

class PopupDismissTouchListener(private val popup: PopupWindow): View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (popup.isShowing) {
            popup.dismiss()
        }
        // Returning false leaves the event unconsumed, so the view still handles it normally.
        return false
    }
}
