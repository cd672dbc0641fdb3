// View binding of res/layout/item_order_details_main_info.xml (written for this build as Android's view binding would make it).
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ua.obdavo.courier_app.R

/**
 * Binds the main info block of order details: title and schedule texts, call and map Buttons, and
 * the destination, payment and take-money texts. It also holds the two LinearLayout groups,
 * groupDeliveryPrice and groupTakeMoney.
 */
class ItemOrderDetailsMainInfoBinding(
    val rootView: LinearLayout,
    val tvTitle: TextView,
    val tvSubtitle: TextView,
    val tvScheduledOrder: TextView,
    val btnCall: Button,
    val btnMap: Button,
    val tvDestinationTitle: TextView,
    val tvDestinationSubtitle: TextView,
    val tvRequireId: TextView,
    val ivPayment: ImageView,
    val tvPaymentTitle: TextView,
    val tvPaymentSubtitle: TextView,
    val tvPaymentSubtitleAdditional: TextView,
    val groupDeliveryPrice: LinearLayout,
    val tvDeliveryPriceTitle: TextView,
    val groupTakeMoney: LinearLayout,
    val tvTakeMoneyTitle: TextView,
    val tvTakeMoneySubtitle: TextView,
    val tvTakeMoneySubtitleAdditional: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemOrderDetailsMainInfoBinding =
            bind(inflater.inflate(R.layout.item_order_details_main_info, parent, false).also { if (attachToParent) parent?.addView(it) })

        /**
         * Eighteen lookups fill the eighteen child parameters in order after the root, for
         * nineteen arguments in all. Ids are matched by position, so a new field needs its lookup
         * at the same position in this call.
         */
        @JvmStatic
        fun bind(root: View): ItemOrderDetailsMainInfoBinding = ItemOrderDetailsMainInfoBinding(root as LinearLayout, Views.require(root, R.id.tvTitle), Views.require(root, R.id.tvSubtitle), Views.require(root, R.id.tvScheduledOrder), Views.require(root, R.id.btnCall), Views.require(root, R.id.btnMap), Views.require(root, R.id.tvDestinationTitle), Views.require(root, R.id.tvDestinationSubtitle), Views.require(root, R.id.tvRequireId), Views.require(root, R.id.ivPayment), Views.require(root, R.id.tvPaymentTitle), Views.require(root, R.id.tvPaymentSubtitle), Views.require(root, R.id.tvPaymentSubtitleAdditional), Views.require(root, R.id.groupDeliveryPrice), Views.require(root, R.id.tvDeliveryPriceTitle), Views.require(root, R.id.groupTakeMoney), Views.require(root, R.id.tvTakeMoneyTitle), Views.require(root, R.id.tvTakeMoneySubtitle), Views.require(root, R.id.tvTakeMoneySubtitleAdditional))
    }
}
