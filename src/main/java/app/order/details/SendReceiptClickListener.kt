/*
 * On any click, asks the owner's listener, if set, for a message.
 */
package app.order.details

import android.view.View

class SendReceiptClickListener(
    private val owner: SendReceiptItem
) : View.OnClickListener {

    override fun onClick(v: View) {
        owner.listener?.onMessageRequested()
    }
}
