/*
 * Forwards a click to the item's support callback, ignored while none is set.
 */
package app.order.details

import android.view.View

class ClientCallClickListener(private val self: ClientInfoItem) : View.OnClickListener {
    override fun onClick(v: View?) {
        self.callback?.onSupportRequested()
    }
}
