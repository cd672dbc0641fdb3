// View binding of res/layout/item_order_details_send_receipt.xml (written for this build as Android's view binding would make it).
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import ua.obdavo.courier_app.R

/**
 * Binds the send receipt row: one Button, ivBtnSendReceipt, inside a LinearLayout root.
 */
class ItemOrderDetailsSendReceiptBinding(
    val rootView: LinearLayout,
    val ivBtnSendReceipt: Button,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Inflating and attaching are split so the view passed to bind is always the row. With a
         * null parent and attachToParent true, nothing is added.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemOrderDetailsSendReceiptBinding =
            bind(inflater.inflate(R.layout.item_order_details_send_receipt, parent, false).also { if (attachToParent) parent?.addView(it) })

        /**
         * Throws ClassCastException if the root is not a LinearLayout; the single lookup then
         * fills the Button.
         */
        @JvmStatic
        fun bind(root: View): ItemOrderDetailsSendReceiptBinding = ItemOrderDetailsSendReceiptBinding(root as LinearLayout, Views.require(root, R.id.ivBtnSendReceipt))
    }
}
