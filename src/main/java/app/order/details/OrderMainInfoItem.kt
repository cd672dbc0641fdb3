/*
 * Shows an order's main, destination, payment, delivery price and cash-collection details in one
 * list item, hiding the parts whose data is null or blank. k creates the binding and gives the
 * call and map buttons their own SlideNavigationListener built with this item. The ActionListener
 * passed to apply is stored in callback. j fills the views on every pass and sets each optional
 * view's visibility whichever way its data points.
 */
package app.order.details

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.courier.detail.coroutines.OrderMainInfoUI
import app.notifications.makeGone
import app.notifications.makeVisible
import app.order.details.items.contract.ActionListener
import app.order.details.items.contract.ActionListenerProvider
import app.base.screen.decor.DecorData
import app.ui.binding.ItemOrderDetailsMainInfoBinding
import unnamed.SlideNavigationListener
import ua.obdavo.courier_app.R

class OrderMainInfoItem(val orderDetails: OrderMainInfoUI) :
    w.m.a.l.a<ViewBinding>(ItemTypeIds.mainInfoTypeId),
    ActionListenerProvider {

    /**
     * Exposed as a bare JVM field, without a getter or setter.
     */
    @JvmField
    var callback: ActionListener? = null

    override fun apply(callback: ActionListener?) {
        this.callback = callback
    }

    override fun i(other: w.m.a.h): Boolean {
        other as? OrderMainInfoItem ?: return false

        return orderDetails == other.orderDetails
    }

    override fun k(root: View): ViewBinding {
        val binding = ItemOrderDetailsMainInfoBinding.bind(root)

        // Each button gets a separate listener with this item and a distinct index: 0 for the call
        // button and 1 for the map button.
        binding.btnCall.setOnClickListener(SlideNavigationListener(0, this))
        binding.btnMap.setOnClickListener(SlideNavigationListener(1, this))

        return binding
    }

    override fun j(viewBinding: ViewBinding, position: Int) {
        val binding = viewBinding as ItemOrderDetailsMainInfoBinding

        val mainOrderInfo = orderDetails.main
        binding.tvTitle.setText(mainOrderInfo.title)
        binding.tvSubtitle.setText(mainOrderInfo.subtitle)
        binding.tvScheduledOrder.setText(mainOrderInfo.subtitleAdditional)

        // The scheduled line shows only when subtitleAdditional has a non-whitespace character, so
        // null, empty or blank text hides it.
        binding.tvScheduledOrder.isVisible = !mainOrderInfo.subtitleAdditional.isNullOrBlank()

        binding.run {
            val destinationOrderInfo = orderDetails.destination
            tvDestinationTitle.setText(destinationOrderInfo.title)
            tvDestinationSubtitle.setText(destinationOrderInfo.subtitle)

            val paymentOrderInfo = orderDetails.payment
            tvPaymentTitle.setText(paymentOrderInfo.title)
            tvPaymentSubtitle.setText(paymentOrderInfo.subtitle)
            tvPaymentSubtitleAdditional.setText(paymentOrderInfo.subtitleAdditional)

            tvPaymentSubtitleAdditional.isVisible = !paymentOrderInfo.subtitleAdditional.isNullOrBlank()

            ivPayment.setImageResource(paymentOrderInfo.iconRes)

            // A null deliveryPrice hides the whole delivery price group, and a present value
            // becomes its title and shows the group.
            orderDetails.deliveryPrice?.let {
                tvDeliveryPriceTitle.setText(it)

                groupDeliveryPrice.makeVisible()
            } ?: groupDeliveryPrice.makeGone()

            val moneyOrderInfo = orderDetails.takeCash

            // The texts are filled only when there is cash to take, but the visibility lines below
            // run in both cases.
            moneyOrderInfo?.let {
                tvTakeMoneyTitle.setText(it.title)
                tvTakeMoneySubtitle.setText(it.subtitle)
                tvTakeMoneySubtitleAdditional.setText(it.subtitleAdditional)
            }

            groupTakeMoney.isVisible = moneyOrderInfo != null

            // With no cash info the safe call gives null, isNullOrBlank is true, and the extra
            // line is hidden along with its group.
            tvTakeMoneySubtitleAdditional.isVisible = !moneyOrderInfo?.subtitleAdditional.isNullOrBlank()



            // The ID badge is shown or hidden first, and its text, colour, icon and tint are set
            // only when it is shown.
            tvRequireId.isVisible = mainOrderInfo.isVisibleCheckIdUI

            if (mainOrderInfo.isVisibleCheckIdUI) {
                val titleRes: Int
                val iconRes: Int
                val textRes: Int
                val backgroundTintRes: Int

                // Verified gives green text on a light green tint with a checkmark. Not verified
                // gives white text on red with no icon, because icon id 0 clears the start
                // drawable.
                if (mainOrderInfo.isCheckedCheckId) {
                    titleRes = R.string.order_details_id_verified_label
                    iconRes = R.drawable.ic_checkmark_18
                    textRes = R.color.additionalGreen_500
                    backgroundTintRes = R.color.additionalGreen_50
                } else {
                    titleRes = R.string.order_details_verify_id_label
                    iconRes = 0
                    textRes = R.color.white
                    backgroundTintRes = R.color.additionalRed_500
                }

                tvRequireId.setText(titleRes)
                tvRequireId.setTextColor(ContextCompat.getColor(tvRequireId.context, textRes))
                tvRequireId.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
                tvRequireId.backgroundTintList =
                    ContextCompat.getColorStateList(tvRequireId.context, backgroundTintRes)
            }
        }
    }

    override fun h(): Int = R.layout.item_order_details_main_info

}
