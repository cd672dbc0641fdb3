/*
 * Shows a button row with no data to bind; tapping the button asks the MessageListener set through
 * apply for a message.
 */
package app.order.details

import android.view.View
import app.base.screen.decor.DecorData
import app.order.details.items.contract.MessageListener
import app.order.details.items.contract.MessageListenerProvider
import app.ui.binding.ItemOrderDetailsSendReceiptBinding
import ua.obdavo.courier_app.R
import w.m.a.l.a

class SendReceiptItem() : a<ItemOrderDetailsSendReceiptBinding>(ItemTypeIds.sendReceipt), MessageListenerProvider {

    /**
     * Null until apply runs; a click before then does nothing.
     */
    var listener: MessageListener? = null

    override fun h(): Int {
        return R.layout.item_order_details_send_receipt
    }

    override fun apply(decorData: MessageListener?) {
        listener = decorData as MessageListener?
    }

    override fun j(viewBinding: ItemOrderDetailsSendReceiptBinding, position: Int) {
        // Nothing to bind.
    }

    override fun k(view: View): ItemOrderDetailsSendReceiptBinding {
        return ItemOrderDetailsSendReceiptBinding.bind(view).apply {
            // The click listener reads listener when tapped, so apply may come after the view is
            // created.
            ivBtnSendReceipt.setOnClickListener(SendReceiptClickListener(this@SendReceiptItem))
        }
    }
}
