/*
 * Click listener that dismisses the popup if it is showing; otherwise a click does nothing.
 */
package app.ui.map.popup

import android.view.View
import android.widget.PopupWindow

class PopupDismissClickListener(private val popup: PopupWindow): View.OnClickListener {
    override fun onClick(v: View?) {
        if (popup.isShowing) {
            popup.dismiss()
        }
    }
}
