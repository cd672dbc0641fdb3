/*
 * Forwards a click to the item's comment callback, ignored while none is set.
 */
package app.order.details

import android.view.View

class CopyOrderIdClickListener(private val self: CopyOrderIdItem): View.OnClickListener {
    override fun onClick(v: View?) {
        self.callback?.onCommentRequested()
    }
}
